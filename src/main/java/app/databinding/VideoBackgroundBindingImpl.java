/*
 * Binding for a profile background made of a ConstraintLayout root with a background image, an
 * ExoVideoView, a mask image, a scroll view with its own image, an avatar and a guideline. Five of
 * those reach the VideoProfileBinding base. No variables are bound, so executeBindings only clears
 * the flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.NoFocusScrollView;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;
import com.lanreto.livechat.ui.widgets.video.ExoVideoView;
import binding.BindingTags;

public final class VideoBackgroundBindingImpl extends VideoProfileBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven ids fill slots 1 to 7 of the eight-slot array; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.iv_mask, 3);
        sViewsWithIds.put(R.id.sv, 4);
        sViewsWithIds.put(R.id.sv_image, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.guideline, 7);
    }

    public VideoBackgroundBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private VideoBackgroundBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Passed in base order: avatar (6), background (1), scroll view (4), scroll image (5),
        // video view (2).
        super(bindingComponent, view, (RoundedImageView) bindings[6], (ImageView) bindings[1],
                (NoFocusScrollView) bindings[4], (ImageView) bindings[5], (ExoVideoView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Every id is reported as handled and the value is ignored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            return mDirtyFlags != 0L;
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
    public final boolean onFieldChange(int changedFieldBitPosition, Object changedSource, int fieldLocalId) {
        // No fields are observed, so changes never trigger a rebind from here.
        return false;
    }

}
