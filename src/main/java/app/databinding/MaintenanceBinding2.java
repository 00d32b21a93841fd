/*
 * Binds a maintenance dialog whose only variable is a click listener. setVariable with id 41
 * routes to setClickListener, which stores the listener, sets dirty bit 0x1 and requests a rebind;
 * executeBindings then attaches the listener to the button. Bit 0x2 is the full-invalidation bit
 * the constructor sets, so the first pass runs even when no listener was set. Dirty flags are
 * guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

import binding.BindingTags;

public final class MaintenanceBinding2 extends ButtonDialogBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The title id is resolved through a different R class than the other two ids; slots 0 and 1
    // have no entry here.
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.iv_maintanance, 3);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.desc, 4);
  }

  public long mDirtyFlags = -1L;

  public MaintenanceBinding2(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private MaintenanceBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(root, (Button) bindings[1], (TextView) bindings[4], (TextView) bindings[2], bindingComponent);
    // cast only checks the view type
    ImageView maintenanceIcon = (ImageView) bindings[3];
    this.button.setTag(null);
    ((CardView) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit, and the 0x3 mask in executeBindings matches it.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (41 == variableId) {
      // A value that is not a View.OnClickListener throws ClassCastException; null passes through
      // and later clears the button's listener.
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copies and zeroes the flags together under the lock, so a listener set during the pass
    // schedules a new one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;

    // For example, after only setClickListener the flags are 0x1, 0x1 & 0x3 is nonzero, and the
    // button gets the new listener; with flags 0 nothing is reapplied.
    if ((dirtyFlags & 0x3L) != 0) {
        this.button.setOnClickListener(clickListener);
    }
  }
}
