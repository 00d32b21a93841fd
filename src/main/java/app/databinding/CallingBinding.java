/*
 * Binds the call screen layout: twenty-five id-mapped views plus the ConstraintLayout root go into
 * a 26-slot array. Twenty of them are passed to the superclass; the guidelines, the cover image
 * and the video layout are only cast. No variables exist, so setVariable, onFieldChange and
 * executeBindings do no binding work. The dirty flags only track whether a rebind has been
 * requested since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import binding.BindingTags;
import com.lanreto.live.chat.R;

public final class CallingBinding extends AnimatedItemBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // Slot numbers here are independent of the superclass argument order below; adding an id means
    // raising the slot count passed to mapBindings to the new highest slot plus one.
    viewIds.put(R.id.iv_bg, 1);
    viewIds.put(R.id.iv_cover, 2);
    viewIds.put(R.id.guide_video_bottom, 3);
    viewIds.put(R.id.guide_center, 4);
    viewIds.put(R.id.guide_center_h, 5);
    viewIds.put(R.id.view_top, 6);
    viewIds.put(R.id.view_continue, 7);
    viewIds.put(R.id.video_layout, 8);
    viewIds.put(R.id.iv_title, 9);
    viewIds.put(R.id.tv_title, 10);
    viewIds.put(R.id.iv_avatar_user, 11);
    viewIds.put(R.id.iv_avatar_anchor, 12);
    viewIds.put(R.id.iv_heart, 13);
    viewIds.put(R.id.view_call, 14);
    viewIds.put(R.id.view_message, 15);
    viewIds.put(R.id.group_call, 16);
    viewIds.put(R.id.view_reject, 17);
    viewIds.put(R.id.view_answer, 18);
    viewIds.put(R.id.view_shake, 19);
    viewIds.put(R.id.tv_calling, 20);
    viewIds.put(R.id.group_connect, 21);
    viewIds.put(R.id.view_connecting, 22);
    viewIds.put(R.id.calling_anim, 23);
    viewIds.put(R.id.view_cancel, 24);
    viewIds.put(R.id.match_boom, 25);
  }

  public CallingBinding(View view, DataBindingComponent bindingComponent) {
    // 26 is the highest slot in viewIds (25) plus one for the root at slot 0, so the array covers
    // every mapped view.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 26, null, viewIds));
  }

  private CallingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's parameter order, not the slot order, so each
    // cast must stay paired with its slot. A wrong pairing between differing view types fails here
    // with a ClassCastException.
    super(bindingComponent, root
        , (com.lanreto.livechat.ui.widgets.AppearLottieAnimationView) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (com.lanreto.livechat.ui.widgets.drawable.RoundedImageView) bindings[12]
        , (com.lanreto.livechat.ui.widgets.drawable.RoundedImageView) bindings[11]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[9]
        , (com.airbnb.lottie.LottieAnimationView) bindings[25]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.FrameLayout) bindings[14]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.TextView) bindings[22]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.ImageView) bindings[17]
        , (com.airbnb.lottie.LottieAnimationView) bindings[19]
        , (android.view.View) bindings[6]
        );
    // Mapped views that this binding does not keep.
    Guideline guideCenter = (Guideline) bindings[4];
    // These casts still run, so changing one of these views to another widget class in the layout
    // makes construction throw even though the value is not kept.
    Guideline guideCenterH = (Guideline) bindings[5];
    Guideline guideVideoBottom = (Guideline) bindings[3];
    ImageView ivCover = (ImageView) bindings[2];
    FrameLayout videoLayout = (FrameLayout) bindings[8];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    // Sets the dirty flags to 0x1 and requests a rebind, so hasPendingBindings is true right after
    // construction.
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
    // Every variable id is reported as accepted, and nothing is stored.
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

  public long mDirtyFlags = 0xffffffffffffffffL;
}
