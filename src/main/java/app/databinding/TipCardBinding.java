/*
 * Binds a tip card whose action button takes a click listener from variable id 41. setClickHandler
 * stores the listener, sets dirty bit 0x1, notifies property 41 and requests a rebind;
 * invalidateAll sets 0x2. executeBindings snapshots and clears the flags under the lock and, when
 * either bit is set, attaches the stored listener to the button. setVariable returns false for any
 * id other than 41.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.lanreto.live.chat.R;

public final class TipCardBinding extends ActionButtonBinding3 {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The table starts at slot 2: slot 0 is the card root and slot 1 is the action button, which
    // mapBindings places by its binding tag rather than by id.
    sViewsWithIds.put(R.id.iv_tips, 2);
    sViewsWithIds.put(R.id.tips, 3);
    sViewsWithIds.put(R.id.desc, 4);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public TipCardBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private TipCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(root,
        (Button) bindings[1],
        (TextView) bindings[4],
        (TextView) bindings[3],
        bindingComponent);

    this.actionButton.setTag(null);
    ((CardView) bindings[0]).setTag(null);

    root.setTag(BindingTags.dataBinding, this);

    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickHandler;

    // Mask 0x3 covers both a new handler and a full invalidate. After construction the flags are
    // 0x2, so the first pass attaches the handler stored at that time.
    if ((dirtyFlags & 0x3L) != 0) {
      this.actionButton.setOnClickListener(clickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int id, Object data, int status) {
    switch (id) {
      default:
        return false;
    }
  }

  @Override
  public void setClickHandler(View.OnClickListener clickListener) {
    this.clickHandler = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    if (41 == variableId) {
      // A value that is not a listener throws ClassCastException here; null clears the button's
      // listener on the next pass.
      setClickHandler((View.OnClickListener) value);
    } else {
      variableSet = false;
    }
      return variableSet;
  }
}
