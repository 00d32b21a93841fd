/*
 * Binds a video preview ConstraintLayout whose views are all found by ID: a background image, a
 * rounded video frame, a loading frame and a top space go to the base class. Two guidelines and a
 * rounded background image are looked up but not kept. No variable is bound, so setVariable
 * accepts any ID. invalidateAll sets bit 1 and requests a rebind, and executeBindings only clears
 * mDirtyFlags, which is all that hasPendingBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.RoundFrameLayout;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import binding.BindingTags;

public final class VideoPreviewBinding extends RoundSpaceBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public VideoPreviewBinding(View view, DataBindingComponent bindingComponent) {
        // Eight slots: the root at 0 and the seven IDs at 1 to 7.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private VideoPreviewBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 0 is passed as the root, and the guidelines and rounded background
        // are only looked up here.
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (RoundFrameLayout) bindings[4], (FrameLayout) bindings[5], (Space) bindings[7]);
        this.mDirtyFlags = -1L;
        // Casting checks each view's type, so a layout whose guideline or RoundedImageView slot
        // holds a different view type throws ClassCastException here.
        Guideline guideline = (Guideline) bindings[2];
        Guideline guideline2 = (Guideline) bindings[3];
        RoundedImageView roundedImageView = (RoundedImageView) bindings[6];
        // Clears the tag on the root view held by the base class.
        this.rootView.setTag(null);
        // Stores this binding on the root under BindingTags.dataBinding.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.guide_h30, 2);
        sViewsWithIds.put(R.id.guide_video_bottom, 3);
        sViewsWithIds.put(R.id.video_layout, 4);
        sViewsWithIds.put(R.id.video_loading_layout, 5);
        sViewsWithIds.put(R.id.video_bg, 6);
        sViewsWithIds.put(R.id.view_top, 7);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit that the pending rebind will clear.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole of a rebind here.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
