/*
 * Binds a tabbed pager layout: ten id-mapped views and the LinearLayout root fill an 11-slot
 * array. Nine views go to the superclass, and the small coin icon is only cast. No variables are
 * bound, so invalidateAll and executeBindings only set and clear the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import binding.BindingTags;
import com.lanreto.live.chat.R;

public final class TabPagerBindingImpl extends TabPagerBinding5 {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.v_touch, 1);
    viewIds.put(R.id.cl_container, 2);
    viewIds.put(R.id.tab_layout, 3);
    viewIds.put(R.id.view_pager, 4);
    viewIds.put(R.id.bottom_content, 5);
    viewIds.put(R.id.iv_coins_small, 6);
    viewIds.put(R.id.tv_coins, 7);
    viewIds.put(R.id.tv_recharge, 8);
    viewIds.put(R.id.count_down_view, 9);
    viewIds.put(R.id.tv_count_down, 10);
  }

  public TabPagerBindingImpl(View view, DataBindingComponent bindingComponent) {
    // 11 slots: the root at 0 plus viewIds up to 10.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 11, null, viewIds));
  }

  private TabPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are in the superclass constructor's order; slot 4 must hold the
    // WrapContentViewPager and slot 3 the TabLayout, or the casts throw.
    super(bindingComponent, root
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[9]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[1]
        , (com.lanreto.livechat.ui.widgets.WrapContentViewPager) bindings[4]
        );
    // Mapped view that this binding does not keep.
    ImageView ivCoinsSmall = (ImageView) bindings[6];
    ((LinearLayout) bindings[0]).setTag(null);
    // The keyed tag stores this binding on the root view, so the binding can be recovered from the
    // view.
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // The result is true for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * Nonzero means hasPendingBindings reports true; construction leaves 0x1.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
