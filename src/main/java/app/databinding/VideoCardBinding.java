/*
 * Binds a video profile card whose title text switches between a female and a male badge
 * background and icon by state index. The other views, most of them located by id, are only handed
 * to ProfileCardBinding4 for callers to use. setStateIndex, or setVariable with id 13, stores the
 * index, marks bit 0x1, notifies observers and schedules a rebind, while invalidateAll marks bit
 * 0x2. executeBindings then picks the drawable pair, the female one for index 2, and applies it to
 * titleText.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.CountDownLineView;
import com.lanreto.livechat.ui.widgets.RoundFrameLayout;
import com.lanreto.livechat.ui.widgets.ShimmerFrameLayout;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import adapters.BindingAdapters;
import binding.BindingTags;
import app.util.ContextDrawables;

public final class VideoCardBinding extends ProfileCardBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 2 to 29 are found by id. Slot 0 (rootLayout) and slot 1 (titleText) have no entry and
     * are found through their binding tags, which is why 30 slots are passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_guide, 2);
        sViewsWithIds.put(R.id.guide_video_bottom, 3);
        sViewsWithIds.put(R.id.guide_video_left, 4);
        sViewsWithIds.put(R.id.guide_video_right, 5);
        sViewsWithIds.put(R.id.iv_photo, 6);
        sViewsWithIds.put(R.id.bottom_mask, 7);
        sViewsWithIds.put(R.id.center_line, 8);
        sViewsWithIds.put(R.id.view_top, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.tv_country, 11);
        sViewsWithIds.put(R.id.tv_desc, 12);
        sViewsWithIds.put(R.id.iv_report, 13);
        sViewsWithIds.put(R.id.video_shadow, 14);
        sViewsWithIds.put(R.id.video_layout, 15);
        sViewsWithIds.put(R.id.video_loading_layout, 16);
        sViewsWithIds.put(R.id.video_bg, 17);
        sViewsWithIds.put(R.id.video_loading_sfl, 18);
        sViewsWithIds.put(R.id.iv_video_loading, 19);
        sViewsWithIds.put(R.id.tv_video_loading, 20);
        sViewsWithIds.put(R.id.view_unlock, 21);
        sViewsWithIds.put(R.id.no_sound_left, 22);
        sViewsWithIds.put(R.id.video_group, 23);
        sViewsWithIds.put(R.id.left_heart, 24);
        sViewsWithIds.put(R.id.view_skip, 25);
        sViewsWithIds.put(R.id.cdlv, 26);
        sViewsWithIds.put(R.id.arrow_guide, 27);
        sViewsWithIds.put(R.id.iv_guide_shadow, 28);
        sViewsWithIds.put(R.id.tv_guide, 29);
    }

    /**
     * Starts at -1 so every bit is dirty until invalidateAll resets it to the initial-bind state.
     */
    public long mDirtyFlags = -1L;

    public VideoCardBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private VideoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order; for example, slot 27
        // comes first and slot 0 fifth. Each cast must match the view in its slot, or construction
        // throws ClassCastException.
        super(bindingComponent, root
            , (ImageView) bindings[27]
            , (View) bindings[7]
            , (CountDownLineView) bindings[26]
            , (View) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (ImageView) bindings[28]
            , (RoundedImageView) bindings[6]
            , (ImageView) bindings[13]
            , (ImageView) bindings[19]
            , (ImageView) bindings[24]
            , (ImageView) bindings[22]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[29]
            , (TextView) bindings[10]
            , (TextView) bindings[20]
            , (RoundedImageView) bindings[17]
            , (Group) bindings[23]
            , (RoundFrameLayout) bindings[15]
            , (ShimmerFrameLayout) bindings[18]
            , (View) bindings[14]
            , (LinearLayout) bindings[25]
            , (Space) bindings[9]
            , (FrameLayout) bindings[21]
            );
        // Clears the binding tags on the two tag-located views now that mapping no longer needs
        // them.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 13 is the only variable accepted. The Integer is unboxed, so null throws
        // NullPointerException and any other type throws ClassCastException.
        if (13 == variableId) {
            setStateIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final void setStateIndex(int Index) {
        this.stateIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 13 are notified before the rebind is scheduled; the views change
        // only later, in executeBindings.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so an index set while the views are
            // being updated marks a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The index is read once into a local, so the background and the icon come from the same
        // index.
        int stateIndex = this.stateIndex;
        boolean idToString13StateIndex = false;
        Drawable AnchorAgeDataBindingBackgroundJavaLangIntToString = null;
        Drawable AnchorAgeDataBindingBackgroundJavaLangIntToString3 = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // state 2 selects the female badge drawables
            idToString13StateIndex = stateIndex == 2;
            if((dirtyFlags & 0x3L) != 0) {
                if(idToString13StateIndex) {
                        dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                }
            }
            // Example: stateIndex 2 loads anchor_age_bg and ic_female_white, while 0, 1 or any
            // other value loads anchor_age_male_bg and ic_male_white; both are loaded through
            // titleText's context.
            AnchorAgeDataBindingBackgroundJavaLangIntToString = ContextDrawables.getDrawable(this.titleText.getContext(), idToString13StateIndex ? R.drawable.anchor_age_bg : R.drawable.anchor_age_male_bg);
            AnchorAgeDataBindingBackgroundJavaLangIntToString3 = ContextDrawables.getDrawable(this.titleText.getContext(), idToString13StateIndex ? R.drawable.ic_female_white : R.drawable.ic_male_white);
        }
        // If neither 0x1 nor 0x2 was set, the drawables stay null and this block is skipped, so a
        // pass with no relevant bits does not clear titleText.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setBackground(AnchorAgeDataBindingBackgroundJavaLangIntToString);
            BindingAdapters.setDrawable(this.titleText, AnchorAgeDataBindingBackgroundJavaLangIntToString3);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from construction until the first executeBindings, and again after
            // each setStateIndex or invalidateAll.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs; 0x2 lies inside the 0x3 mask, so the next pass
            // reapplies the badge even when the index is unchanged.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so every change notice is reported as unhandled.
        return false;
    }

}
