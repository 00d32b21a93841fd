/*
 * Binds a FrameLayout item with an icon, a text and a check icon, passing the three children found
 * by mapBindings to TwoIconBinding. Nothing is bound from data; the dirty flag only records that a
 * rebind is due, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class CheckItemBinding extends TwoIconBinding {
  /**
   * Slots 1 to 3 hold iv, tv and iv_check. Slot 0 is the root, which gives the array size of 4
   * used below.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv, 1);
    sViewsWithIds.put(R.id.tv, 2);
    sViewsWithIds.put(R.id.iv_check, 3);
  }

  public long mDirtyFlags = -1L;

  public CheckItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private CheckItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The super call takes slot 1, then slot 3 (iv_check), then slot 2 (tv). This matches the
    // parent constructor's order rather than the slot order.
    super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[3],
        (TextView) bindings[2]);
    ((FrameLayout) bindings[0]).setTag(null);
    // Code that reads this tag from the root view gets this binding back.
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableTag, @Nullable Object data) {
    // Every tag is accepted and ignored.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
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
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
