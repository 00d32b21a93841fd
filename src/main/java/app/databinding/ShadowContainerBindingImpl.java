/*
 * Concrete binding for a layout with a shadow view and nested containers and no bound variables.
 * The constructor maps four views, passes two of them to the parent, tags the root with this
 * binding and marks itself dirty. executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class ShadowContainerBindingImpl extends FrameViewBinding {
  // View id -> index in the array returned by mapBindings
  public static final SparseIntArray viewIdMap;
  
  /**
   * Starts as -1 so that every bit reads as dirty before invalidateAll.
   */
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray arrayOfInt = new SparseIntArray();
    viewIdMap = arrayOfInt;
    arrayOfInt.put(R.id.shadow, 1);
    viewIdMap.put(R.id.container_parent, 2);
    viewIdMap.put(R.id.container, 3);
  }
  
  public ShadowContainerBindingImpl(View paramView, DataBindingComponent bindingComponent) {
    // Four slots: 0 is the root FrameLayout and 1 to 3 come from viewIdMap.
    this(paramView, bindingComponent, mapBindings(bindingComponent, paramView, 4, null, viewIdMap));
  }
  
  private ShadowContainerBindingImpl(View paramView, DataBindingComponent bindingComponent, Object[] bindings) {
    // The parent receives slot 3 as the container FrameLayout and slot 1 as a plain View.
    super(bindingComponent, paramView, (FrameLayout)bindings[3], (View)bindings[1]);
    ((FrameLayout)bindings[0]).setTag(null);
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
    // Bit 1 is the only flag; it makes hasPendingBindings true until the next executeBindings.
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
    // Reports every id as accepted without storing anything.
    return true;
  }
}
