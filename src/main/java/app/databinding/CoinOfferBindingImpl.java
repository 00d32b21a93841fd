/*
 * Concrete binding for a coin offer layout that has no bound variables. The constructor maps seven
 * views, passes four text views to the parent binding and marks itself dirty once. executeBindings
 * has nothing to write and only clears the flag, so hasPendingBindings turns false after the first
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class CoinOfferBindingImpl extends FourTextBinding2 {
  // View id -> index in the array returned by mapBindings
  public static final SparseIntArray viewIdMap;
  
  /**
   * Starts as -1 so that every bit reads as dirty until invalidateAll runs.
   */
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray arrayOfInt = new SparseIntArray();
    viewIdMap = arrayOfInt;
    arrayOfInt.put(R.id.best_offer_bg, 1);
    viewIdMap.put(R.id.top_title, 2);
    viewIdMap.put(R.id.coins_num, 3);
    viewIdMap.put(R.id.coin_reward, 4);
    viewIdMap.put(R.id.coin_price, 5);
    viewIdMap.put(R.id.item_coin, 6);
  }
  
  public CoinOfferBindingImpl(View paramView, DataBindingComponent bindingComponent) {
    // Seven slots: index 0 is the root layout and 1 to 6 come from viewIdMap; the parent receives
    // slots 5, 4, 3 and 2, in that reverse order.
    this(bindingComponent, paramView, mapBindings(bindingComponent, paramView, 7, null, viewIdMap));
  }
  
  private CoinOfferBindingImpl(DataBindingComponent bindingComponent, View paramView, Object[] bindings) {
    super(bindingComponent, paramView, (TextView)bindings[5], (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[2]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    // Stores this binding on the root view under the data binding tag key, so it can later be
    // looked up from the view.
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
      // Bit 1 is the only flag; it just makes hasPendingBindings report true until executeBindings
      // runs.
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
    // Accepts every id and reports true without storing anything, as this class keeps no
    // variables.
    return true;
  }
}
