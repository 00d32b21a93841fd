/*
 * Binds one click listener to two TextViews of a ConstraintLayout-rooted layout. The constructor
 * pulls eight slots from mapBindings, passes seven views to the superclass and clears the tags of
 * the root and the two tagged text views. setClickListener or setVariable records the listener and
 * a dirty bit. executeBindings then attaches that same listener to both textOne and textThree.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.lanreto.live.chat.R;

public final class TitleContentBinding2 extends ClickableCardBinding
  {
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new android.util.SparseIntArray();
      // Ids fill slots 3 to 7; slots 0 to 2 are the root and two tagged TextViews.
      sViewsWithIds.put(R.id.tv_title, 3);
      sViewsWithIds.put(R.id.tv_content, 4);
      sViewsWithIds.put(R.id.horizontal_divide, 5);
      sViewsWithIds.put(R.id.cl_layout, 6);
      sViewsWithIds.put(R.id.vertical_divide, 7);
  }


  public TitleContentBinding2(View root, DataBindingComponent bindingComponent)
    {
    // Eight slots, indices 0 through 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private TitleContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
    // Arguments follow the superclass constructor order, not slot order: slot 5 comes first, then
    // 0, 1, 4, 2, 3 and finally 7.
    super(bindingComponent, root,
        (android.view.View) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[7]
        );
    View clLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
    this.container.setTag(null);
    this.textOne.setTag(null);
    this.textThree.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll()
    {
    synchronized(this)
      {
        // Full-rebind bit; with it set, the first pass attaches the listener even if it is still
        // null.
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
    // Only id 41 is accepted; a value that is not an OnClickListener throws ClassCastException.
    if (41 == variableId)
      {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else
      {
      variableSet = false;
    }
    return variableSet;
    }

  @Override
  public final void setClickListener(View.OnClickListener ClickListener)
    {
    this.clickListener = ClickListener;
    synchronized(this)
      {
        mDirtyFlags |= 0x1L;
      }
    notifyPropertyChanged(41);
    requestRebind();
  }

  @Override
  public final void executeBindings()
    {
    long dirtyFlags = 0;
    synchronized(this)
      {
      // Snapshotting and clearing under the lock means a listener set mid-pass triggers a fresh
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;

    if ((dirtyFlags & 0x3L) != 0)
      {
      // Both views share one listener, so the handler must tell them apart by the View it
      // receives; a null listener removes the click listener from both.
      this.textOne.setOnClickListener(clickListener);
      this.textThree.setOnClickListener(clickListener);
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
    return false;
  }
  // dirty flags: 0x1 clickListener changed, 0x2 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
