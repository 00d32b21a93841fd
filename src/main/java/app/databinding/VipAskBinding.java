/*
 * Binds a CardView-rooted dialog layout with a Button and two TextViews and no variables. Its
 * views come from mapBindings and go to the superclass, and only a pending-rebind flag is kept.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.lanreto.live.chat.R;

public final class VipAskBinding extends DialogActionBinding2
  {
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new android.util.SparseIntArray();
      // Ids fill slots 1 to 3; slot 0 is the card root.
      sViewsWithIds.put(R.id.tv_message, 1);
      sViewsWithIds.put(R.id.btn_vip, 2);
      sViewsWithIds.put(R.id.tv_ask, 3);
  }


  public VipAskBinding(View root, DataBindingComponent bindingComponent)
    {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private VipAskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
    // The superclass takes the button (slot 2) first, then the card (slot 0), tv_ask (slot 3) and
    // tv_message (slot 1).
    super(bindingComponent, root,
        (android.widget.Button) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // Only the root card carries a tag to clear; the other three views are located through the id
    // table.
    this.card.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll()
    {
    synchronized(this)
      {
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
    boolean variableSet = true;

    return variableSet;
    }


  @Override
  public final void executeBindings()
    {
    // There is nothing to write, so a pass only clears the flag.
    synchronized(this)
      {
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
