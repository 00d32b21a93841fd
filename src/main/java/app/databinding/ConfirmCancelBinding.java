/*
 * Concrete binding for a layout with two text views. mapBindings collects slot 0 and the two
 * id-mapped views into a three-slot array. The private constructor hands the views to
 * TwoTextBaseBinding, tags the root with this binding and schedules a rebind. Running the binding
 * only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

public final class ConfirmCancelBinding extends TwoTextBaseBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(com.lanreto.live.chat.R.id.tv_confirm, 1);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.tv_cancel, 2);
  }

  public long dirtyFlags = -1;

  public ConfirmCancelBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  // Takes the looked-up views so they can be passed on to the super constructor
  private ConfirmCancelBinding(View root, androidx.databinding.DataBindingComponent bindingComponent,
      Object[] bindings) {
    // Slot 2, mapped from tv_cancel, is passed before slot 1, mapped from tv_confirm. The parent's
    // parameter order decides which field each view lands in, so keep these two in this order.
    super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until executeBindings runs, because dirtyFlags starts at -1
      // and invalidateAll sets it to 1.
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int localFieldId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
