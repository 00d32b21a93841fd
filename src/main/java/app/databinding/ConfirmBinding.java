/*
 * Binds a LinearLayout-rooted layout that holds one Button and has no variables. The button is
 * located through mapBindings and passed to the superclass. Beyond that, the class only tracks
 * whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.lanreto.live.chat.R;

public final class ConfirmBinding extends ButtonBinding
  {
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new android.util.SparseIntArray();
      sViewsWithIds.put(R.id.confirm, 1);
  }


  public ConfirmBinding(View root, DataBindingComponent bindingComponent)
    {
    // Two slots: 0 for the root LinearLayout and 1 for the confirm button id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private ConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
    super(bindingComponent, root,
        (android.widget.Button) bindings[1]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll()
    {
    synchronized(this)
      {
        // A single bit is enough because executeBindings has nothing to write and only clears it.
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
    // Nothing is stored for any variable id, and the result is always true.
    boolean variableSet = true;

    return variableSet;
    }


  @Override
  public final void executeBindings()
    {
    synchronized(this)
      {
      // Clearing the flag makes hasPendingBindings report false once the pass has run.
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
