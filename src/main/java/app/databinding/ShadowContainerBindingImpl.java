package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.e_2;

import com.lanreto.live.chat.R;

import tags.BindingTags;

/**
 * Binding for the shadow container. It has no variables and uses one invalidate bit.
 */
public final class ShadowContainerBindingImpl extends FrameViewBinding {
  // View id -> index in the array returned by y0
  public static final SparseIntArray viewIdMap;
  
  /**
   * Starts as -1 so that every bit reads as dirty before s0.
   */
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray arrayOfInt = new SparseIntArray();
    viewIdMap = arrayOfInt;
    arrayOfInt.put(R.id.shadow, 1);
    viewIdMap.put(R.id.container_parent, 2);
    viewIdMap.put(R.id.container, 3);
  }
  
  public ShadowContainerBindingImpl(View paramView, e_2 bindingComponent) {
    // The size 4 covers indices 0 to 3.
    this(paramView, bindingComponent, y0(bindingComponent, paramView, 4, null, viewIdMap));
  }
  
  private ShadowContainerBindingImpl(View paramView, e_2 bindingComponent, Object[] bindings) {
    super(bindingComponent, paramView, (FrameLayout)bindings[3], (View)bindings[1]);
    ((FrameLayout)bindings[0]).setTag(null);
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
