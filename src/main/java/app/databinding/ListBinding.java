/*
 * Binds a layout whose root is itself a RecyclerView. mapBindings with one slot and no id table
 * returns just the root, which becomes the superclass container. There are no variables, so the
 * dirty flag only shows a pending rebind, and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingTags;

public final class ListBinding extends ContainerBinding {
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ListBinding(View root, DataBindingComponent bindingComponent) {
    super(bindingComponent, root,
        (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);

    ((RecyclerView) this.container).setTag(null);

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
