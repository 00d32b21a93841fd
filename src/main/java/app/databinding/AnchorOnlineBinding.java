/*
 * Binds an inflated layout rooted at a FrameLayout to one String label, which it writes into a
 * single TextView. The public constructor asks ViewDataBinding.mapBindings for a ten-slot view
 * array, hands most slots to the superclass constructor and keeps slot 1 as reportText. setLabel
 * or setVariable stores the label, sets a dirty bit and requests a rebind. executeBindings later
 * takes and clears the bits under the lock and pushes the label into reportText through
 * BindingAdapters.setText.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import binding.BindingTags;

import com.lanreto.live.chat.R;

public final class AnchorOnlineBinding extends LanguageItemBinding
  {
  /**
   * Maps layout ids to slot indices in the bindings array; slots 0 and 1 are absent because
   * mapBindings fills them with the root and the tagged text view.
   */
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new android.util.SparseIntArray();
      sViewsWithIds.put(R.id.back, 2);
      sViewsWithIds.put(R.id.cl_container, 3);
      sViewsWithIds.put(R.id.iv_icon, 4);
      sViewsWithIds.put(R.id.ll_content, 5);
      sViewsWithIds.put(R.id.ll_anchor_online, 6);
      sViewsWithIds.put(R.id.iv_anchor_online, 7);
      sViewsWithIds.put(R.id.tv_anchor_online, 8);
      sViewsWithIds.put(R.id.report, 9);
  }
  // views
  public final android.widget.TextView reportText;


  public AnchorOnlineBinding(View root, DataBindingComponent bindingComponent)
    {
    // A size of 10 covers slots 0 to 9: the root, the tagged text view and the eight ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private AnchorOnlineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
    super(bindingComponent, root,
        (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.lanreto.livechat.ui.widgets.drawable.RoundedImageView) bindings[7]
        , (com.lanreto.livechat.ui.widgets.drawable.RoundedImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (android.widget.TextView) bindings[8]
        );
    View contentLayout = (android.widget.LinearLayout) bindings[5];
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    this.reportText = (android.widget.TextView) bindings[1];
    this.reportText.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    // Sets the full-rebind bit so the first executeBindings writes the label even if setLabel was
    // never called.
    invalidateAll();
  }
  @Override
  public final void invalidateAll()
    {
    synchronized(this)
      {
        // Assigns rather than ORs, replacing the all-ones initial value; 0x2 alone still passes
        // the 0x3 test in executeBindings.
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
    // Only id 58 is handled, and any other id returns false so the caller knows nothing was
    // applied; a value that is not a String throws ClassCastException.
    if (58 == variableId)
      {
      setLabel((String) variable);
    }
    else
      {
      variableSet = false;
    }
    return variableSet;
    }

  @Override
  public final void setLabel(String Label)
    {
    this.label = Label;
    synchronized(this)
      {
        // ORing keeps a pending full-rebind bit (0x2) while adding the label bit.
        mDirtyFlags |= 0x1L;
      }
    notifyPropertyChanged(58);
    requestRebind();
  }

  @Override
  public final void executeBindings()
    {
    long dirtyFlags = 0;
    synchronized(this)
      {
      // Reading and resetting under one lock means a setLabel that arrives during binding sets a
      // fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String value = this.label;

    // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the text is set even
    // when the label is still null.
    if ((dirtyFlags & 0x3L) != 0)
      {
      BindingAdapters.setText(this.reportText, value);
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
    return false;
  }
  // dirty flags: 0x1 label changed, 0x2 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
