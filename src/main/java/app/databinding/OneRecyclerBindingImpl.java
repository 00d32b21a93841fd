package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.onerecycler.OneRecyclerView;

import tags.BindingTags;

/**
 * Binding for a layout holding a single OneRecyclerView. It has no variables.
 */
public final class OneRecyclerBindingImpl extends OneRecyclerBinding2 {
  // View id -> index in the array returned by y0
  public static final SparseIntArray viewIdMap;
  
  /**
   * Starts as -1 so that every bit reads as dirty before s0.
   */
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray arrayOfInt = new SparseIntArray();
    viewIdMap = arrayOfInt;
    arrayOfInt.put(R.id.orv, 1);
  }
  
  public OneRecyclerBindingImpl(View paramView, e_2 bindingComponent) {
    // The size 2 covers the root and the one mapped view.
    this(bindingComponent, paramView, y0(bindingComponent, paramView, 2, null, viewIdMap));
  }
  
  private OneRecyclerBindingImpl(e_2 bindingComponent, View paramView, Object[] bindings) {
    super(bindingComponent, paramView, (OneRecyclerView)bindings[1]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    paramView.setTag(BindingTags.dataBinding, this);
    s0();
  }
  
  @Override
  public final void Y() {
    synchronized (this) {
      mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean r0() {
    synchronized (this) {
      boolean bool;
      if (this.mDirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      } 
      return bool;
    } 
  }
  
  @Override
  public final void s0() {
    synchronized (this) {
      mDirtyFlags = 1L;
    } 
    B0();
  }
  
  @Override
  public final boolean z0(int localFieldId, int fieldId, Object object) {
    return false;
  }
  
  @Override
  public final boolean D0(int variableId, Object variable) {
    return true;
  }
}
