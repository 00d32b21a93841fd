/*
 * Binds a FrameLayout-rooted layout holding a TabLayout and an RtlViewPager, passing both to the
 * superclass in pager-then-tabs order. It has no variables. Its dirty flag only records that the
 * rebind requested at construction has not yet run.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class HistoryTabsBinding extends ViewPairBinding
  {
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new android.util.SparseIntArray();
      // Slot order matters: the constructor casts slot 1 to TabLayout and slot 2 to RtlViewPager,
      // so changing these indices breaks the casts at runtime.
      sViewsWithIds.put(R.id.history_tab, 1);
      sViewsWithIds.put(R.id.history_page, 2);
  }


  public HistoryTabsBinding(View root, DataBindingComponent bindingComponent)
    {
    // Three slots: the root plus the two ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private HistoryTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
    super(bindingComponent, root,
        (com.lanreto.livechat.ui.widgets.rtlviewpager.RtlViewPager) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        );
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll()
    {
    synchronized(this)
      {
        // Only 0x1 is ever used; it marks a pending rebind that executeBindings clears without
        // writing anything.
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
