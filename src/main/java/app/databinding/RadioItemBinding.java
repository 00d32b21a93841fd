/*
 * Concrete binding for a radio item layout that extends RadioTextBinding. mapBindings fills three
 * slots: slot 0, the name text view and the radio button. The private constructor passes the radio
 * button before the text view, tags the root with this binding and schedules a rebind. There are
 * no variables, so executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

public final class RadioItemBinding extends RadioTextBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(com.lanreto.live.chat.R.id.tv_name, 1);
    VIEW_IDS.put(net.garrimex.R.id.radio, 2);
  }

  public long dirtyFlags = -1;

  public RadioItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  // Takes the looked-up views so they can be passed on to the super constructor
  private RadioItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
    // The radio button from slot 2 comes before the text view from slot 1; keep this order to
    // match the parent's parameters.
    super(bindingComponent, root, (RadioButton) bindings[2], (TextView) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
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
      // True until executeBindings runs, because dirtyFlags starts at -1 and invalidateAll sets it
      // to 1.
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
    // Returns false for every change because no observable fields are registered.
    return false;
  }

  @Override
  public final boolean setVariable(int localFieldId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
