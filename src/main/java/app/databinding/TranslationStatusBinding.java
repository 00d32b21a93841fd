/*
 * Binds a SingleMessage presenter into a layout holding a title TextView and two LinearLayouts.
 * setVariable stores the presenter with a dirty bit and requests a rebind. executeBindings reads
 * the message's value field and writes it to titleText, or writes null when no presenter is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.message.SingleMessage;
import binding.BindingTags;

import com.lanreto.livechat.module.chat.content.adapter.TranslationStateView;

import net.garrimex.R;

public final class TranslationStatusBinding extends DualPanelBinding
  {
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new android.util.SparseIntArray();
      // These two ids fill slots 2 and 3, which the constructor casts to LinearLayout and
      // TranslationStateView, so each id must stay paired with its slot.
      sViewsWithIds.put(R.id.content, 2);
      sViewsWithIds.put(com.lanreto.live.chat.R.id.translate_status, 3);
  }


  public TranslationStatusBinding(View root, DataBindingComponent bindingComponent)
    {
    // Four slots: the root LinearLayout at 0, the tagged TextView at 1, and the two ids at 2 and
    // 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private TranslationStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
    super(bindingComponent, root,
        (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    this.rightPanel.setTag(null);
    this.titleText.setTag(null);
    View translateStatus = (TranslationStateView) bindings[3];
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll()
    {
    synchronized(this)
      {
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
    // Only id 35 is accepted, and the presenter is set inline rather than through a setter; a
    // value that is not a SingleMessage throws ClassCastException.
    if (35 == variableId)
      {
      this.presenter = (SingleMessage) variable;
      synchronized(this)
        {
          mDirtyFlags |= 0x1L;
        }
      notifyPropertyChanged(35);
      requestRebind();
    }
    else
      {
      variableSet = false;
    }
    return variableSet;
    }

  @Override
  public final void executeBindings()
    {
    long dirtyFlags = 0;
    synchronized(this)
      {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.message.SingleMessage value = this.presenter;
    java.lang.String valuePresenterValueJavaLangString = null;

    // Example: right after construction the flags are 0x2, so this block runs and, with no
    // presenter yet, titleText receives null.
    if ((dirtyFlags & 0x3L) != 0)
      {

        // With no presenter the string stays null, and the text view is given null.
        if (value != null)
          {
          // read presenter.value
          valuePresenterValueJavaLangString = value.value;
        }
    }
    if ((dirtyFlags & 0x3L) != 0)
      {
      BindingAdapters.setText(this.titleText, valuePresenterValueJavaLangString);
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
    return false;
  }
  // dirty flags: 0x1 presenter changed, 0x2 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
