/*
 * Binds a layout whose only mapped view is its linear root, with no variables or bound
 * expressions. The constructor maps one slot, clears the root tag, registers itself on the root
 * and marks itself dirty; executeBindings then just resets the flags.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

public final class PlainBindingImpl extends PlainBinding {
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public PlainBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private PlainBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // This superclass constructor takes the root before the binding component, unlike
    // ViewDataBinding's own order.
    super(root, bindingComponent);

    ((LinearLayout) bindings[0]).setTag(null);

    root.setTag(BindingTags.dataBinding, this);

    invalidateAll();
  }

  @Override
  public void executeBindings() {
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
      // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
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
