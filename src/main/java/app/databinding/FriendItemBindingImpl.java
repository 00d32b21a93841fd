/*
 * Binds a friend list item layout: eleven id-mapped views and the ConstraintLayout root fill a
 * 12-slot array. Eight views go to the superclass, and three nested LinearLayouts are only cast.
 * There are no variables, so a rebind only clears the dirty flags that construction and
 * invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import binding.BindingTags;
import com.lanreto.live.chat.R;

public final class FriendItemBindingImpl extends UserCardBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.iv_friend_logo, 1);
    viewIds.put(R.id.online_status, 2);
    viewIds.put(R.id.ll_detail, 3);
    viewIds.put(R.id.ll_name_age, 4);
    viewIds.put(R.id.tv_nickname, 5);
    viewIds.put(R.id.iv_vip, 6);
    viewIds.put(R.id.ll_country, 7);
    viewIds.put(R.id.cl_gender, 8);
    viewIds.put(R.id.iv_gender, 9);
    viewIds.put(R.id.tvGender, 10);
    viewIds.put(R.id.tv_country, 11);
  }

  public FriendItemBindingImpl(View view, DataBindingComponent bindingComponent) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 12, null, viewIds));
  }

  private FriendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass constructor, which is why slots appear out of order
    // (8, 1, 9, ...). Slots 1 and 2 are both RoundedImageView, so swapping them would not throw
    // and would only put each view in the other field.
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (com.lanreto.livechat.ui.widgets.drawable.RoundedImageView) bindings[1]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[6]
        , (com.lanreto.livechat.ui.widgets.drawable.RoundedImageView) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        );
    // Mapped views that this binding does not keep.
    LinearLayout llCountry = (LinearLayout) bindings[7];
    // Casting still checks the layout types, so changing one of these from LinearLayout to another
    // view class makes construction throw.
    LinearLayout llDetail = (LinearLayout) bindings[3];
    LinearLayout llNameAge = (LinearLayout) bindings[4];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Accepts any id and value without storing it; the result is true for every call.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * All ones until the constructor's invalidateAll sets 0x1; executeBindings resets it to 0.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
