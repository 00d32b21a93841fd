/*
 * Concrete binding for a web view screen with a retry button, a swipe refresh layout, a progress
 * bar and an empty view. Its one variable, a click listener, goes through setClickListener or
 * setVariable. The setter sets a dirty bit and requests a rebind. executeBindings then attaches
 * the listener to the retry button. The constructor maps nine views and passes seven of them to
 * the parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.EmptyView;

import binding.BindingTags;

public final class WebViewFragmentBindingImpl extends WebViewBinding2 {
  // View id -> index in the array returned by mapBindings
  public static final SparseIntArray viewIdMap;
  
  /**
   * Dirty bits: 1 comes from setClickListener and 2 from invalidateAll; the starting value -1
   * marks all of them until the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray arrayOfInt = new SparseIntArray();
    viewIdMap = arrayOfInt;
    arrayOfInt.put(R.id.head_view, 2);
    viewIdMap.put(R.id.web_layout, 3);
    viewIdMap.put(R.id.view_root, 4);
    viewIdMap.put(R.id.game_view, 5);
    viewIdMap.put(R.id.empty_head_view, 6);
    viewIdMap.put(R.id.progress_bar, 7);
    viewIdMap.put(R.id.view_empty, 8);
  }
  
  public WebViewFragmentBindingImpl(View paramView, DataBindingComponent bindingComponent) {
    // Nine slots: 0 is the root layout, 1 the retry button found by its binding tag, and 2 to 8
    // the views in viewIdMap.
    this(bindingComponent, paramView, mapBindings(bindingComponent, paramView, 9, null, viewIdMap));
  }
  
  private WebViewFragmentBindingImpl(DataBindingComponent bindingComponent, View paramView, Object[] bindings) {
    // The parent gets the button from slot 1 and the web view from slot 5; a mismatched view type
    // throws ClassCastException here.
    super(bindingComponent, paramView, (Button)bindings[1], (WebView)bindings[5], (Space)bindings[2], (ProgressBar)bindings[7], (EmptyView)bindings[8], (SwipeRefreshLayout)bindings[4], (LinearLayout)bindings[3]);
    this.retryButton.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    paramView.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    long l;
    synchronized (this) {
      // Reads and clears the flags in one locked step, so a listener set while this runs sets a
      // new bit and gets a later pass.
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // A null listener is passed through to the button as it is, removing any earlier listener.
    View.OnClickListener listener = this.clickListener;
    // bit 1: click listener changed, bit 2: everything invalidated
    if ((l & 0x3L) != 0L)
      this.retryButton.setOnClickListener(listener); 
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
      // Writes 2 so the 0x3 mask matches even when no listener was ever set, and the button gets
      // the current, possibly null, value.
      mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public final void setClickListener(View.OnClickListener paramOnClickListener) {
    this.clickListener = paramOnClickListener;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    // 41 is the same variable id that setVariable routes to this setter.
    notifyPropertyChanged(41);
    requestRebind();
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean bool = true;
    // Any other id returns false; a value that is not an OnClickListener throws
    // ClassCastException.
    if (41 == variableId) {
      setClickListener((View.OnClickListener)variable);
    } else {
      bool = false;
    } 
    return bool;
  }
}
