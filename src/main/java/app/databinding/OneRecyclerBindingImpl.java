/*
 * Concrete binding for a layout whose only mapped child is a OneRecyclerView, with no bound
 * variables. The constructor maps two views, passes the recycler view to the parent, tags the root
 * with this binding and marks itself dirty. executeBindings just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.onerecycler.OneRecyclerView;

import binding.BindingTags;

public final class OneRecyclerBindingImpl extends OneRecyclerBinding2 {
  // View id -> index in the array returned by mapBindings
  public static final SparseIntArray viewIdMap;
  
  /**
   * Starts as -1 so that every bit reads as dirty before invalidateAll.
   */
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray arrayOfInt = new SparseIntArray();
    viewIdMap = arrayOfInt;
    arrayOfInt.put(R.id.orv, 1);
  }
  
  public OneRecyclerBindingImpl(View paramView, DataBindingComponent bindingComponent) {
    // Two slots: 0 is the root ConstraintLayout and 1 is the recycler view from viewIdMap.
    this(bindingComponent, paramView, mapBindings(bindingComponent, paramView, 2, null, viewIdMap));
  }
  
  private OneRecyclerBindingImpl(DataBindingComponent bindingComponent, View paramView, Object[] bindings) {
    // A cast fails with ClassCastException if the inflated layout holds a different view type in
    // either slot.
    super(bindingComponent, paramView, (OneRecyclerView)bindings[1]);
    ((ConstraintLayout)bindings[0]).setTag(null);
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
      // Bit 1 is the only flag, so hasPendingBindings stays true until the scheduled
      // executeBindings clears it.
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
    // Accepts any id and reports true without storing anything.
    return true;
  }
}
