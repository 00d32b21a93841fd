/*
 * Concrete binding for a card layout that writes two strings into two text views. Each setter
 * stores its string, sets its dirty bit under the instance lock, notifies property observers and
 * requests a rebind. executeBindings later takes a snapshot of the bits, clears them and updates
 * only the text views whose mask matches. The constructor gets its views from mapBindings, using
 * viewIdMap for the views found by id, and passes them to the parent binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import adapters.BindingAdapters;
import binding.BindingTags;

public final class CardMessageBindingImpl extends ProfileBinding {
  // View id -> index in the array returned by mapBindings
  public static final SparseIntArray viewIdMap;
  
  /**
   * Dirty bits: 1 and 2 come from the two setters and 4 from invalidateAll; the starting value -1
   * makes every bit read as set until the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray arrayOfInt = new SparseIntArray();
    viewIdMap = arrayOfInt;
    arrayOfInt.put(R.id.root_layout, 3);
    viewIdMap.put(R.id.iv_message, 4);
  }
  
  public CardMessageBindingImpl(View paramView, DataBindingComponent bindingComponent) {
    // Five slots: index 0 is the root card, 1 and 2 are the two text views, and 3 and 4 are the
    // views listed in viewIdMap.
    this(bindingComponent, paramView, mapBindings(bindingComponent, paramView, 5, null, viewIdMap));
  }
  
  private CardMessageBindingImpl(DataBindingComponent bindingComponent, View paramView, Object[] bindings) {
    super(bindingComponent, paramView, (RoundedImageView)bindings[4], (ConstraintLayout)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
    ((CardView)bindings[0]).setTag(null);
    // Clears the tags that let mapBindings find these views by index.
    this.nameText.setTag(null);
    this.descText.setTag(null);
    paramView.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    long l;
    synchronized (this) {
      // Copies and clears the flags in one locked step, so a setter that runs during the update
      // sets a fresh bit and triggers another pass instead of being lost.
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    String str1 = this.userName;
    String str2 = this.userDesc;
    // 0x5 is setter bit 1 plus the invalidateAll bit 4, and 0x6 below is bit 2 plus bit 4, so
    // flags of 4 pass both tests and a full rebind refreshes both views.
    if ((l & 0x5L) != 0L)
      BindingAdapters.setText(this.descText, str1); 
    if ((l & 0x6L) != 0L)
      BindingAdapters.setText(this.nameText, str2); 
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
      // Overwrites rather than ORs, because bit 4 alone already matches both masks in
      // executeBindings.
      mDirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public final void setUserDesc(String value) {
    this.userName = value;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    // 55 is the same variable id that setVariable routes to this setter.
    notifyPropertyChanged(55);
    requestRebind();
  }
  
  @Override
  public final void setUserName(String value) {
    this.userDesc = value;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(34);
    requestRebind();
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean bool = true;
    // Routes by variable id and returns false for any other id; a value of the wrong type throws
    // ClassCastException at the cast.
    if (55 == variableId) {
      setUserDesc((String)variable);
    } else if (34 == variableId) {
      setUserName((String)variable);
    } else {
      bool = false;
    } 
    return bool;
  }
}
