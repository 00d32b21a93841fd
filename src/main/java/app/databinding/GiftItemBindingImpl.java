/*
 * Concrete binding for a gift item layout with an image and a count text and no bound variables.
 * The constructor maps three views, hands two to the parent, tags the root with this binding and
 * marks itself dirty. executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class GiftItemBindingImpl extends ImageTextBinding4 {
  // View id -> index in the array returned by mapBindings
  public static final SparseIntArray viewIdMap;
  
  /**
   * Starts as -1 so that every bit reads as dirty before invalidateAll.
   */
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray arrayOfInt = new SparseIntArray();
    viewIdMap = arrayOfInt;
    arrayOfInt.put(R.id.iv_gift, 1);
    viewIdMap.put(R.id.tv_count, 2);
  }
  
  public GiftItemBindingImpl(View paramView, DataBindingComponent bindingComponent) {
    // Three slots: 0 is the root LinearLayout, and 1 and 2 are the image and the count text from
    // viewIdMap.
    this(paramView, bindingComponent, mapBindings(bindingComponent, paramView, 3, null, viewIdMap));
  }
  
  private GiftItemBindingImpl(View paramView, DataBindingComponent bindingComponent, Object[] bindings) {
    // This parent constructor takes the root view first and the binding component last.
    super(paramView, (ImageView)bindings[1], (TextView)bindings[2], bindingComponent);
    ((LinearLayout)bindings[0]).setTag(null);
    paramView.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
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
  public final void invalidateAll() {
    synchronized (this) {
      // A single bit is enough because no variables exist; it only drives hasPendingBindings and
      // the scheduled pass.
      mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Every id is reported as set even though nothing is stored.
    return true;
  }
}
