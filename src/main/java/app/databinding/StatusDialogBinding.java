/*
 * Binds a dialog layout with thirteen child views found by ID: buttons, an ImageView, three
 * ConstraintLayout groups, and text and progress views. Ten of them go to ButtonDialogBinding2. No
 * data is bound, so the single dirty bit only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

import binding.BindingTags;

public final class StatusDialogBinding extends ButtonDialogBinding2 {
  public static final SparseIntArray sViewsWithIds;

  static {
    // IDs come from two R classes. Slots 1 to 13 cover the children and slot 0 the root, so the
    // array size is 14.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.iv_close, 2);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.status_success, 3);
    sViewsWithIds.put(R.id.icon, 4);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.btn_ok, 5);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.status_pending_stage1, 6);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.progress, 7);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.tv_wait, 8);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.status_pending_stage2, 9);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.progress2, 10);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.tv_wait_2, 11);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.tv_desc, 12);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.btn_close, 13);
  }

  public long mDirtyFlags = -1L;

  public StatusDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private StatusDialogBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The order follows the parent constructor: two Buttons (slots 13 and 5), the ImageView, three
    // ConstraintLayouts (6, 9, 3) and four TextViews (1, 12, 8, 11). Slots 4, 7 and 10 are found
    // but not kept.
    super(bindingComponent, root, (Button) bindings[13], (Button) bindings[5],
        (ImageView) bindings[2], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[9],
        (ConstraintLayout) bindings[3], (TextView) bindings[1], (TextView) bindings[12],
        (TextView) bindings[8], (TextView) bindings[11]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableTag, @Nullable Object data) {
    // Accepts every tag without storing anything.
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
