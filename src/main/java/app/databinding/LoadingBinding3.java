/*
 * Binds a loading screen with no variables. The static table maps eleven view ids to slots 1 to
 * 11, mapBindings fills a twelve-slot array from the root, and the constructor casts the slots and
 * hands them to the superclass. Slot 0 is the root constraint layout, whose tag is cleared.
 * executeBindings only clears the dirty flags and changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.CircleScaleView;
import com.lanreto.livechat.ui.widgets.GradientAnimImageView;

public final class LoadingBinding3 extends CircleScaleBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_anim, 1);
    sViewsWithIds.put(R.id.loading, 2);
    sViewsWithIds.put(R.id.circle, 3);
    sViewsWithIds.put(R.id.view_circle, 4);
    sViewsWithIds.put(R.id.iv_search, 5);
    sViewsWithIds.put(R.id.tv3, 6);
    // This id comes from a different R class than the others but still fills slot 7.
    sViewsWithIds.put(net.garrimex.R.id.top, 7);
    sViewsWithIds.put(R.id.iv, 8);
    sViewsWithIds.put(R.id.tv1, 9);
    sViewsWithIds.put(R.id.tv2, 10);
    sViewsWithIds.put(R.id.tv_ok, 11);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public LoadingBinding3(View root, DataBindingComponent bindingComponent) {
    // The count 12 is the root plus the eleven mapped views; a slot number above 11 in the table
    // would not fit the array.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private LoadingBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: circle view (3), animated
    // image (1), search icon (5), loading layout (2), top layout (7), texts 9, 10 and 6, card (11)
    // and plain view (4). A layout view of another type fails its cast here.
    super(bindingComponent, root,
        (CircleScaleView) bindings[3],
        (GradientAnimImageView) bindings[1],
        (ImageView) bindings[5],
        (ConstraintLayout) bindings[2],
        (LinearLayout) bindings[7],
        (TextView) bindings[9],
        (TextView) bindings[10],
        (TextView) bindings[6],
        (CardView) bindings[11],
        (View) bindings[4]);

    ((ConstraintLayout) bindings[0]).setTag(null);

    root.setTag(BindingTags.dataBinding, this);

    invalidateAll();
  }

  @Override
  public void executeBindings() {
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
