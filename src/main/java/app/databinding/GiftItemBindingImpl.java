package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.e_2;

import com.lanreto.live.chat.R;

import tags.BindingTags;

/**
 * Binding for a gift item with an image and a count text. It has no variables.
 */
public final class GiftItemBindingImpl extends ImageTextBinding4 {
  // View id -> index in the array returned by y0
  public static final SparseIntArray viewIdMap;
  
  /**
   * Starts as -1 so that every bit reads as dirty before s0.
   */
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray arrayOfInt = new SparseIntArray();
    viewIdMap = arrayOfInt;
    arrayOfInt.put(R.id.iv_gift, 1);
    viewIdMap.put(R.id.tv_count, 2);
  }
  
  public GiftItemBindingImpl(View paramView, e_2 bindingComponent) {
    // The size 3 covers indices 0 to 2.
    this(paramView, bindingComponent, y0(bindingComponent, paramView, 3, null, viewIdMap));
  }
  
  private GiftItemBindingImpl(View paramView, e_2 bindingComponent, Object[] bindings) {
    super(paramView, (ImageView)bindings[1], (TextView)bindings[2], bindingComponent);
    ((LinearLayout)bindings[0]).setTag(null);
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
