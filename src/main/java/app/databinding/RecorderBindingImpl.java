package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;
import com.lanreto.livechat.ui.widgets.recorder.RecordWaveView;

import binding.BindingTags;

/**
 * Binding for the recorder layout. It has no bound variables, so its only dirty state is the
 * single bit set by invalidateAll.
 */
public final class RecorderBindingImpl extends RecordWaveBinding {
  // View id -> index in the array returned by mapBindings
  public static final SparseIntArray viewIdMap;
  
  /**
   * Starts as -1 so that every bit reads as dirty before the first invalidateAll call.
   */
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray arrayOfInt = new SparseIntArray();
    viewIdMap = arrayOfInt;
    arrayOfInt.put(R.id.recorder, 1);
    viewIdMap.put(R.id.iv_recorder, 2);
    viewIdMap.put(R.id.record_cancel, 3);
  }
  
  public RecorderBindingImpl(View paramView, DataBindingComponent bindingComponent) {
    // The size 4 is one more than the highest index in viewIdMap (3). It must grow if a new index
    // is added.
    this(bindingComponent, paramView, mapBindings(bindingComponent, paramView, 4, null, viewIdMap));
  }
  
  private RecorderBindingImpl(DataBindingComponent bindingComponent, View paramView, Object[] bindings) {
    super(bindingComponent, paramView, (RecordWaveView)bindings[2], (RoundedImageView)bindings[3], (ConstraintLayout)bindings[0], (ConstraintLayout)bindings[1]);
    // Clears the tag on the root layout so that only the binding tag set next identifies this
    // view.
    this.recorderLayout.setTag(null);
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
    return true;
  }
}
