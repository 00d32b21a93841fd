/*
 * Binds a face video screen that has two included layouts (loading and cover) along with video
 * frames, VIP badges, heart animations, mute icons and empty-state texts. mapBindings fills 27
 * slots: slot 0 is the root ConstraintLayout, slots 1 and 2 hold the child bindings of the
 * includes, and slots 3 to 26 follow sViewsWithIds. Unlike the simpler bindings here, this one
 * forwards work to its children. invalidateAll, executeBindings and hasPendingBindings each reach
 * both included bindings, and onFieldChange turns the children's reports into bits in mDirtyFlags.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.faceu.FaceLayout;
import com.lanreto.livechat.module.faceu.player.ShowVideoWrapPlayer;
import com.lanreto.livechat.ui.widgets.RoundFrameLayout;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public final class FaceVideoBinding2 extends FaceVideoBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(27);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        String[] layout = {"layout_face_loading", "layout_face_cover"};
        // Includes inside the view at slot 0 are placed by position: layout_face_loading goes into
        // slot 1 and layout_face_cover into slot 2. The constructor reads these slots as
        // RoundSpaceBinding and CircleScaleBinding.
        sIncludes.setIncludes(0, layout, new int[]{1, 2}, new int[]{R.layout.layout_face_loading, R.layout.layout_face_cover});
        sViewsWithIds.put(R.id.fl, 3);
        sViewsWithIds.put(R.id.guide_video_bottom, 4);
        sViewsWithIds.put(R.id.guide_video_left, 5);
        sViewsWithIds.put(R.id.guide_video_right, 6);
        sViewsWithIds.put(R.id.video_left, 7);
        sViewsWithIds.put(R.id.match_video, 8);
        sViewsWithIds.put(R.id.ic_vip_left, 9);
        sViewsWithIds.put(R.id.cover_vip_left, 10);
        sViewsWithIds.put(R.id.video_shadow, 11);
        sViewsWithIds.put(R.id.video_layout, 12);
        sViewsWithIds.put(R.id.camera_mask, 13);
        sViewsWithIds.put(R.id.camera_border, 14);
        sViewsWithIds.put(R.id.iv_self_vip, 15);
        sViewsWithIds.put(R.id.cover_vip, 16);
        sViewsWithIds.put(R.id.left_heart, 17);
        sViewsWithIds.put(R.id.right_heart, 18);
        sViewsWithIds.put(R.id.no_sound_left, 19);
        sViewsWithIds.put(R.id.no_sound_right, 20);
        sViewsWithIds.put(R.id.guide_h30, 21);
        sViewsWithIds.put(R.id.tv_no_face, 22);
        sViewsWithIds.put(R.id.empty, 23);
        sViewsWithIds.put(R.id.iv_no_user, 24);
        sViewsWithIds.put(R.id.tv_no_user, 25);
        sViewsWithIds.put(R.id.tv_leave, 26);
    }

    public FaceVideoBinding2(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FaceVideoBinding2(View root, DataBindingComponent bindingComponent, Object[] objects) {
        // Slots are passed out of index order. For example, slot 14 (camera_border) comes first as
        // a View and slot 13 (camera_mask) second as a RoundedImageView, so each cast must match
        // the type of the view at that id.
        super(bindingComponent, root, (View) objects[14], (RoundedImageView) objects[13], (CircleScaleBinding) objects[2], (ImageView) objects[16], (ImageView) objects[10],
                (ConstraintLayout) objects[23],(FaceLayout) objects[3], (ImageView) objects[9], (ImageView) objects[15],
                (LottieAnimationView) objects[17], (RoundSpaceBinding) objects[1], (ShowVideoWrapPlayer) objects[8], (ImageView) objects[19],
                (ImageView) objects[20], (LottieAnimationView) objects[18],(TextView)objects[26], (TextView)objects[22],(TextView)objects[25],
                (RoundFrameLayout)objects[12], (RoundFrameLayout) objects[7], (View) objects[11]);
        Guideline guideH30 = (Guideline) objects[21];
        Guideline guideVideoBottom = (Guideline) objects[4];
        Guideline guideVideoLeft = (Guideline) objects[5];
        Guideline guideVideoRight = (Guideline) objects[6];
        ImageView ivNoUser = (ImageView) objects[24];

        // Included layouts report their changes back to this binding.
        ViewDataBinding coverBinding = this.playerControls;
        if (coverBinding != null) {
            setContainedBinding(coverBinding);
        }
        ViewDataBinding loadingBinding = this.effectPanel;
        if (loadingBinding != null) {
            setContainedBinding(loadingBinding);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) objects[0];
        constraintLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // This binding's own flags are cleared under the lock before the children run. A
            // change reported during their work therefore sets a fresh bit rather than being
            // wiped.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.effectPanel);
        executeBindingsOn(this.playerControls);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true as soon as this binding or either child has pending work. The children
            // are checked outside the lock.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.effectPanel.hasPendingBindings()) {
            return true;
        }
        if (this.playerControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is separate from bits 1 and 2, which onFieldChange sets, so a full
            // invalidation can be told apart from a child's report.
            this.mDirtyFlags = 4L;
        }
        this.effectPanel.invalidateAll();
        this.playerControls.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is read as the loading binding. Only its field id 0 sets bit 1 and
            // returns true; any other id returns false and leaves the flags unchanged. For
            // example, starting from flags of 0, a report of field 0 leaves the flags at 1, and
            // hasPendingBindings then returns true.
            case 0: {
                RoundSpaceBinding loading = (RoundSpaceBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                CircleScaleBinding cover = (CircleScaleBinding) object;
                return onChildChanged(fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Sets bit 2 and returns true when the cover binding reports field id 0, so flags of 1 become
     * 3. Any other id returns false and leaves the flags unchanged.
     */
    public boolean onChildChanged(int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
