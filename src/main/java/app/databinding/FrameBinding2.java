/*
 * A binding for a layout whose only bound view is a FrameLayout, which it hands to
 * ContainerBinding as the container. It keeps dirty flags but has no variables to apply.
 * invalidateAll marks it dirty and asks for a rebind, executeBindings only clears the flags, and
 * hasPendingBindings reports whether a rebind is still due.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

public final class FrameBinding2 extends ContainerBinding {

  public FrameBinding2(View view, DataBindingComponent bindingComponent) {
    // mapBindings collects 1 view, slot 0, with no include or id tables; the constructor casts
    // that slot to FrameLayout.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
  }

  private FrameBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (android.widget.FrameLayout) bindings[0]);
    ((android.widget.FrameLayout) this.container).setTag(null);
    // Stores this binding on the root view under the BindingTags.dataBinding key.
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll then narrows it to 1, and
   * executeBindings clears it to 0.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
