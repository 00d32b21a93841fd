package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingres.BindingTags;

/**
 * Binding for a layout with no variables or id-mapped views; it only tags its root.
 */
public final class PlainBindingImpl extends PlainBinding {
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public PlainBindingImpl(View root, DataBindingComponent bindingComponent) {
    // One slot holding the root layout.
    this(root, bindingComponent, ViewDataBinding.y0(bindingComponent, root, 1, null, null));
  }

  private PlainBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Unlike the other bindings here, the parent receives no views.
    super(root, bindingComponent);

    ((LinearLayout) bindings[0]).setTag(null);

    root.setTag(BindingTags.dataBinding, this);

    // Starts a first pass that only clears the flags.
    s0();
  }

  @Override
  public void Y() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean r0() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void s0() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    B0();
  }

  @Override
  public boolean z0(int id, int status, Object data) {
    switch (id) {
      default:
        return false;
    }
  }

  @Override
  public boolean D0(int variableId, Object value) {
    boolean variableSet = true;
    // No ids are handled, yet true is always returned.
    return variableSet;
  }
}
