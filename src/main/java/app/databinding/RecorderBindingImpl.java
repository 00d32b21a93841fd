package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;
import com.lanreto.livechat.ui.widgets.recorder.RecordWaveView;

import tags.BindingTags;

/**
 * Binding for the recorder layout. It has no bound variables, so its only dirty state is the
 * single bit set by s0.
 */
public final class RecorderBindingImpl extends RecordWaveBinding {
  // View id -> index in the array returned by y0
  public static final SparseIntArray viewIdMap;
  
  /**
   * Starts as -1 so that every bit reads as dirty before the first s0 call.
   */
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray arrayOfInt = new SparseIntArray();
    viewIdMap = arrayOfInt;
    arrayOfInt.put(R.id.recorder, 1);
    viewIdMap.put(R.id.iv_recorder, 2);
    viewIdMap.put(R.id.record_cancel, 3);
  }
  
  public RecorderBindingImpl(View paramView, e_2 bindingComponent) {
    // The size 4 is one more than the highest index in viewIdMap (3). It must grow if a new index
    // is added.
    this(bindingComponent, paramView, y0(bindingComponent, paramView, 4, null, viewIdMap));
  }
  
  private RecorderBindingImpl(e_2 bindingComponent, View paramView, Object[] bindings) {
    super(bindingComponent, paramView, (RecordWaveView)bindings[2], (RoundedImageView)bindings[3], (ConstraintLayout)bindings[0], (ConstraintLayout)bindings[1]);
    // Clears the tag on the root layout so that only the binding tag set next identifies this
    // view.
    this.recorderLayout.setTag(null);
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
