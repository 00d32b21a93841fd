/*
 * Concrete binding for a video call layout with no bound variables. The constructor maps four
 * views, passes three of them to the parent as the frame, content and text, tags the root with
 * this binding and marks itself dirty. executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class VideoCallBindingImpl extends FrameTextBinding3 {
  // View id -> index in the array returned by mapBindings
  public static final SparseIntArray viewIdMap;
  
  /**
   * Starts as -1 so that every bit reads as dirty until invalidateAll runs.
   */
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray arrayOfInt = new SparseIntArray();
    viewIdMap = arrayOfInt;
    arrayOfInt.put(R.id.video_call_content, 1);
    viewIdMap.put(R.id.receiver_text, 2);
    viewIdMap.put(R.id.video, 3);
  }
  
  public VideoCallBindingImpl(View paramView, DataBindingComponent bindingComponent) {
    // Four slots: 0 is the root and 1 to 3 come from viewIdMap.
    this(paramView, bindingComponent, mapBindings(bindingComponent, paramView, 4, null, viewIdMap));
  }
  
  private VideoCallBindingImpl(View paramView, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slot 0, the root FrameLayout, becomes frame, so the next line clears the root's own lookup
    // tag.
    super(paramView, (FrameLayout)bindings[0], (LinearLayout)bindings[1], (TextView)bindings[2], bindingComponent);
    this.frame.setTag(null);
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
      // Bit 1 is the only flag, so hasPendingBindings reports true until the scheduled pass runs.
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
    // Reports every id as accepted without storing anything.
    return true;
  }
}
