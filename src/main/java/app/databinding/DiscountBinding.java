/*
 * Binds a discount layout with no variables; its constraint root holds the discount and minute
 * text views. mapBindings fills three slots, and the two text views are handed to the superclass
 * in slot order. The dirty flag set by invalidateAll is the only state, and executeBindings clears
 * it without updating views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.lanreto.live.chat.R;

public final class DiscountBinding extends TwoLabelBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_discount, 1);
    sViewsWithIds.put(R.id.tv_minute, 2);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public DiscountBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private DiscountBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root,
        (TextView) bindings[1],
        (TextView) bindings[2]);

    ((ConstraintLayout) bindings[0]).setTag(null);

    root.setTag(BindingTags.dataBinding, this);

    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Reads and writes of the long flag happen under the same lock as in hasPendingBindings. This
    // matters because a plain long write is not guaranteed atomic in Java.
    synchronized (this) {
      mDirtyFlags = 0;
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
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    return variableSet;
  }
}
