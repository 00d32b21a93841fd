package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import bindingres.BindingTags;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.BottomBar;

/**
 * Binding for a pager with a bottom bar; it has no variables, so views are only looked up.
 */
public final class MainPagerBinding extends BottomBarBinding2 {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 goes to the parent as the pager and slot 2 as the bar; slot 3 is looked up but not
    // passed on.
    sViewsWithIds.put(R.id_2.pager, 1);
    sViewsWithIds.put(R.id_2.home_bar, 2);
    sViewsWithIds.put(R.id_2.cdv, 3);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public MainPagerBinding(View root, DataBindingComponent bindingComponent) {
    // Four slots: root frame plus the three mapped ids.
    this(root, bindingComponent, ViewDataBinding.y0(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private MainPagerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (BottomBar) bindings[2], (ViewPager2) bindings[1]);

    ((FrameLayout) bindings[0]).setTag(null);

    // Tagging the root lets the view be mapped back to this binding.
    root.setTag(BindingTags.dataBinding, this);

    s0();
  }

  @Override
  public void Y() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean r0() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void s0() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    B0();
  }

  @Override
  public boolean z0(int id, int status, Object data) {
    switch (id) {
      default:
        return false;
    }
  }

  @Override
  public boolean D0(int variableId, Object value) {
    boolean variableSet = true;
    // Every variable id is reported as set although none is stored.
    return variableSet;
  }
}
