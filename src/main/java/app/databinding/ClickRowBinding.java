/*
 * Binds a row whose two TextViews share one click listener. setVariable routes tag 41 to
 * setClickListener, which stores the listener, marks bit 0x1 dirty and schedules a rebind.
 * executeBindings then sets the listener on both texts. invalidateAll uses bit 0x2, so a full
 * rebind also reapplies the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

import binding.BindingTags;

public final class ClickRowBinding extends ClickHandlerBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Only slots 3 and 4 come from view IDs, and they are taken from two different R classes.
    // Slots 1 and 2 are not in this map, so mapBindings fills them from the views' binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content, 3);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.root, 4);
  }

  public long mDirtyFlags = -1L;

  public ClickRowBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ClickRowBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2],
        (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4]);
    // Clears the binding tags that mapBindings used to find these two views.
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableTag, @Nullable Object data) {
    switch (variableTag) {
      case 41: {
        setClickListener((OnClickListener) data);
        return true;
      }
    }
    // Any other tag is rejected with false.
    return false;
  }

  @Override
  public final void setClickListener(@Nullable OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnClickListener clickListener = this.clickListener;

    // 0x3 covers both sources: 0x1 from setClickListener and 0x2 from invalidateAll. The first
    // rebind after construction sees 0x2 and sets the listener even when it is still null.
    if ((dirtyFlags & 0x3L) != 0) {
      this.firstText.setOnClickListener(clickListener);
      this.secondText.setOnClickListener(clickListener);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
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
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
