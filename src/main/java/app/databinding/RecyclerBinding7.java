/*
 * Binds a layout whose root view is itself a RecyclerView and which has no variables. mapBindings
 * is called without an id table, so the single slot holds the root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

public final class RecyclerBinding7 extends SingleViewBinding
  {


  public RecyclerBinding7(View root, DataBindingComponent bindingComponent)
    {
    // One slot and a null id map: only the root is collected.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }
  private RecyclerBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
    super(bindingComponent, root,
        (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
    ((androidx.recyclerview.widget.RecyclerView) this.contentView).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll()
    {
    synchronized(this)
      {
        // One bit marks the pending first rebind; executeBindings only clears it.
        mDirtyFlags = 0x1L;
      }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings()
    {
    synchronized(this)
      {
      if (mDirtyFlags != 0)
        {
        return true;
      }
    }
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, Object variable)
    {
    // No variable id is stored, yet true is returned for each one.
    boolean variableSet = true;

    return variableSet;
    }


  @Override
  public final void executeBindings()
    {
    synchronized(this)
      {
      // With no variables there is nothing to apply, so a pass only resets the flag that
      // hasPendingBindings reads.
      mDirtyFlags = 0;
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
    return false;
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
