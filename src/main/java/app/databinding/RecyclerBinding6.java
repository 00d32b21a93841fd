package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bindingres.BindingTags;

/**
 * Wraps a single list view with no variables.
 */
public final class RecyclerBinding6 extends RecyclerBinding5 {
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public RecyclerBinding6(View root, DataBindingComponent bindingComponent) {
    super(bindingComponent, root,
        (RecyclerView) ViewDataBinding.y0(bindingComponent, root, 1, null, null)[0]);

    this.recyclerView.setTag(null);

    // Tagging the root lets the view be mapped back to this binding.
    root.setTag(BindingTags.dataBinding, this);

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
