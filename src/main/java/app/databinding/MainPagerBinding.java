/*
 * Binds the main screen: a view pager, a bottom bar and a frame, each found by id inside a frame
 * root. mapBindings fills four slots; the bar and pager go to the superclass, and slot 3 is kept
 * in its own field. There are no variables, so executeBindings only clears the dirty flags set by
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import binding.BindingTags;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.BottomBar;

public final class MainPagerBinding extends BottomBarBinding2 {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 goes to the parent as the pager, slot 2 as the bar; slot 3 is the overlay container.
    sViewsWithIds.put(R.id.pager, 1);
    sViewsWithIds.put(R.id.home_bar, 2);
    sViewsWithIds.put(R.id.cdv, 3);
  }

  /**
   * The frame over the pager that the home entry overlays are shown in.
   */
  public final FrameLayout container;

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public MainPagerBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private MainPagerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The superclass takes the bar before the pager, the reverse of their slot order.
    super(bindingComponent, root, (BottomBar) bindings[2], (ViewPager2) bindings[1]);
    this.container = (FrameLayout) bindings[3];

    ((FrameLayout) bindings[0]).setTag(null);

    // Tagging the root lets the binding be found again from the view after inflation.
    root.setTag(BindingTags.dataBinding, this);

    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // No expressions are bound, so resetting the flags is the whole pass.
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
