/*
 * Binds a screen that nests three included layouts (fragment_waiting, fragment_connecting and
 * conversation_layout) along with many id-mapped views. The constructor maps 28 slots, passes them
 * to the base class, links each non-null included binding as contained, stores itself on the root
 * and invalidates everything. invalidateAll, hasPendingBindings and executeBindings each act on
 * this binding's own bit 0x8 and then on the three included bindings. A full pass therefore sets
 * dividerView's height and then runs each included binding's pending work. onFieldChange only
 * records change bits for three observed fields.
 */
package app.databinding;

import binding.BindingTags;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.utility.UIHelper;

public final class VideoCallBinding extends LiveRoomBinding  {
    /**
     * The 28 slots match the size passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(28);
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    /**
     * Bits 0x1, 0x2 and 0x4 come from onFieldChange, and 0x8 is the full-rebind bit set by
     * invalidateAll. The field starts at -1 until the constructor's invalidateAll assigns 0x8.
     */
    public long mDirtyFlags = -1;

    static {
        String[] includes = {"fragment_waiting", "fragment_connecting", "conversation_layout"};
        // The includes are registered under the root, slot 0, and fill slots 2, 3 and 4 in the
        // order of the layout names, so slot 2 holds the fragment_waiting binding.
        INCLUDES.setIncludes(0, includes,
                new int[]{
                        2,
                        3,
                        4},
                new int[]{
                        R.layout.fragment_waiting,
                        R.layout.fragment_connecting,
                        R.layout.conversation_layout});
    }
    static {
        // The id-mapped views take slots 5 to 27; slot 1 is not listed, so mapBindings finds that
        // view by its tag.
        VIEW_IDS.put(R.id.video_full, 5);
        VIEW_IDS.put(R.id.video_robot, 6);
        VIEW_IDS.put(R.id.video_full_blur, 7);
        VIEW_IDS.put(R.id.video_replay_blur, 8);
        VIEW_IDS.put(R.id.video_shadow, 9);
        VIEW_IDS.put(R.id.cover_vip_icon, 10);
        VIEW_IDS.put(R.id.video_widget, 11);
        VIEW_IDS.put(R.id.cover_vip, 12);
        VIEW_IDS.put(R.id.iv_self_vip, 13);
        VIEW_IDS.put(R.id.tv_current_time, 14);
        VIEW_IDS.put(R.id.anim_container, 15);
        VIEW_IDS.put(R.id.count_down_view, 16);
        VIEW_IDS.put(R.id.fl_gift_animator, 17);
        VIEW_IDS.put(R.id.iv_gift_animator, 18);
        VIEW_IDS.put(R.id.msg_error_self, 19);
        VIEW_IDS.put(R.id.ll_error_other, 20);
        VIEW_IDS.put(R.id.msg_error_other, 21);
        VIEW_IDS.put(R.id.remove_blur, 22);
        VIEW_IDS.put(R.id.cv_avatar, 23);
        VIEW_IDS.put(R.id.iv_avatar, 24);
        VIEW_IDS.put(R.id.fl_qm_container, 25);
        VIEW_IDS.put(R.id.report_screen_layout, 26);
        VIEW_IDS.put(R.id.report_image, 27);
    }

    public VideoCallBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 28, INCLUDES, VIEW_IDS));
    }

    private VideoCallBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, so the included bindings
        // arrive as slots 3, 4 and 2, each cast to its layout's binding class.
        super(bindingComponent, root
                , (android.widget.FrameLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (app.databinding.AppearProfileBinding) bindings[3]
                , (app.databinding.ProfileChatBinding) bindings[4]
                , (com.lanreto.livechat.module.live.view.CountDownView) bindings[16]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[10]
                , (com.lanreto.livechat.ui.widgets.RippleBackground) bindings[23]
                , (android.widget.FrameLayout) bindings[17]
                , (com.lanreto.livechat.ui.widgets.drawable.RoundedImageView) bindings[24]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[22]
                , (android.widget.ImageView) bindings[27]
                , (com.lanreto.livechat.ui.widgets.AppearFrameLayout) bindings[26]
                , (android.widget.TextView) bindings[14]
                , (android.view.View) bindings[1]
                , (android.widget.FrameLayout) bindings[5]
                , (com.lanreto.livechat.ui.widgets.video.ExoVideoView) bindings[6]
                , (android.view.View) bindings[9]
                , (android.widget.FrameLayout) bindings[11]
                , (app.databinding.VideoProfileBinding) bindings[2]);
        // Slot 20 is stored straight into a field rather than passed through the base constructor.
        this.tipView = (android.view.View) bindings[20];
        this.container.setTag(null);
        // setContainedBinding links each included binding to this one as its parent; the null
        // checks skip any include that mapBindings left empty.
        if (this.bottomBar != null) {
            setContainedBinding(bottomBar);
        }
        if (this.liveInfo != null) {
            setContainedBinding(liveInfo);
        }
        this.dividerView.setTag(null);
        if (this.topBar != null) {
            setContainedBinding(topBar);
        }
        // Stores this binding on the root under a keyed tag, so it can be fetched back from the
        // view.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x8, so the height is applied on the first pass and after each
        // full invalidation, never after a field change alone.
        if ((dirtyFlags & 0x8L) != 0) {
            // The layout params are read, given the new height and set back; setLayoutParams is
            // what makes the view request a new layout with that height.
            View view = this.dividerView;
            int videoBottomMaskHeight = UIHelper.getVideoBottomMaskHeight();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = videoBottomMaskHeight;
            view.setLayoutParams(layoutParams);
        }
        // Runs each included binding's pending pass after this binding's own work.
        executeBindingsOn(topBar);
        executeBindingsOn(bottomBar);
        executeBindingsOn(liveInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are checked only when this binding's own mask is clean; any one of
        // them with pending work makes the result true.
        return topBar.hasPendingBindings()
                || bottomBar.hasPendingBindings()
                || liveInfo.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // Each included binding is fully invalidated too, so the pass that requestRebind schedules
        // rebinds everything.
        topBar.invalidateAll();
        bottomBar.invalidateAll();
        liveInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the observed object (0, 1 or 2), and only field id 0 is recorded,
        // with true returned. Bits 0x1, 0x2 and 0x4 are read by no branch of executeBindings; they
        // keep hasPendingBindings true until the next pass clears them.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // Local field 1 is handled by onChangeCallState, which sets 0x2.
                return onChangeCallState(fieldId);
            case 2 :
                return onChangeChatState(fieldId);
        }
        return false;
    }
    /**
     * Sets 0x2 only for field id 0; any other id is ignored and returns false.
     */
    public boolean onChangeCallState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4 for local field 2, with the same field id 0 rule as onChangeCallState.
     */
    public boolean onChangeChatState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
