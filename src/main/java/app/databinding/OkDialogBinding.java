/*
 * Concrete binding for a layout with a title text view and a button, built on ButtonBaseBinding.
 * The public constructor gathers slot 0 and the two id-mapped views into a three-slot array. The
 * private constructor passes the button and the title to the parent, tags the root with this
 * binding and schedules a rebind. With no variables, binding only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

public final class OkDialogBinding extends ButtonBaseBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(net.garrimex.R.id.title, 1);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.btn_ok, 2);
  }

  public long dirtyFlags = -1;

  public OkDialogBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  // Takes the looked-up views so they can be passed on to the super constructor
  private OkDialogBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
    // The button from slot 2 is passed before the text view from slot 1 to match the parent's
    // parameter order.
    super(bindingComponent, root, (Button) bindings[2], (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
    // Every id is accepted and reported as set, although nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }
}
