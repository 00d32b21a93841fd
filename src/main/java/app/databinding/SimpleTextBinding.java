/*
 * Binds one String title into a TextView inside a FrameLayout root. setTitle or setVariable stores
 * the value, sets a dirty bit and requests a rebind. executeBindings later clears the bits under
 * the lock and writes the title through BindingAdapters.setText.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import binding.BindingTags;

public final class SimpleTextBinding extends TitleItemBinding
  {


  public SimpleTextBinding(View root, DataBindingComponent bindingComponent)
    {
    // Two slots and no id table: slot 0 is the root and slot 1 the tagged TextView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }
  private SimpleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
    super(bindingComponent, root,
        (android.widget.FrameLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    this.container.setTag(null);
    this.label.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll()
    {
    synchronized(this)
      {
        // 0x2 is the full-rebind bit; it passes the 0x3 test, so the first pass writes the title
        // even when it is null.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Only id 34 is handled, and other ids return false; a value that is not a String throws
    // ClassCastException.
    if (34 == variableId)
      {
      setTitle((String) variable);
    }
    else
      {
      variableSet = false;
    }
    return variableSet;
    }

  @Override
  public final void setTitle(String Title)
    {
    this.title = Title;
    synchronized(this)
      {
        // ORing keeps a pending 0x2 bit instead of dropping it.
        mDirtyFlags |= 0x1L;
      }
    notifyPropertyChanged(34);
    requestRebind();
  }

  @Override
  public final void executeBindings()
    {
    long dirtyFlags = 0;
    synchronized(this)
      {
      // Reading and resetting together under the lock means a concurrent setTitle sets its bit
      // again and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String value = this.title;

    if ((dirtyFlags & 0x3L) != 0)
      {
      BindingAdapters.setText(this.label, value);
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
    return false;
  }
  // dirty flags: 0x1 title changed, 0x2 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
