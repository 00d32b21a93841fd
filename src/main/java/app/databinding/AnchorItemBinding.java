/*
 * Binds an item view whose title text gets a background and an icon chosen from an integer
 * position. The public constructor maps the layout's views into an 18-slot array using viewIds.
 * The private constructor passes typed slots to the superclass, tags the root and calls
 * invalidateAll. setPosition records the value, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock and, if
 * either bit is set, applies both drawables to the title text again.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapters.BindingAdapters;
import binding.BindingTags;
import app.util.ContextDrawables;

import com.google.android.flexbox.FlexboxLayout;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.BannerLayout;

public final class AnchorItemBinding extends BannerFlexBinding {

    /**
     * Maps layout view ids to slots in the binding array; each slot number must match the cast at
     * that index in the private constructor.
     */
    public static final SparseIntArray viewIds;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1;

    public AnchorItemBinding(View root, DataBindingComponent bindingComponent) {
        // Eighteen slots cover indexes 0 to 17; the count must stay above 17, the highest slot in
        // viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIds));
    }

    // Receives the views mapped before the superclass is constructed.
    private AnchorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (BannerLayout) bindings[2], (FlexboxLayout) bindings[17], (ImageView) bindings[12],
                (ImageView) bindings[5], (ImageView) bindings[7], (ImageView) bindings[10], (LinearLayout) bindings[11],
                (View) bindings[3], (View) bindings[4], (TextView) bindings[1], (TextView) bindings[13],
                (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[9], (TextView) bindings[6],
                (TextView) bindings[16]);
        // Slot 0 holds the root layout.
        final ConstraintLayout view0 = (ConstraintLayout) bindings[0];
        // Clears the tag the mapping step read, now that the view has been located.
        view0.setTag(null);
        // titleText (slot 1) has no entry in viewIds, so mapping located it by its tag, which is
        // cleared here as for the root.
        titleText.setTag(null);
        // Stores this binding on the root under the BindingTags.dataBinding key, so code holding
        // only the root view can get the binding back.
        root.setTag(BindingTags.dataBinding, this);
        // Marks everything dirty so the first pass applies the title drawables.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full refresh; executeBindings treats it like a position change because
            // both fall under mask 3.
            dirtyFlags = 2;
        }
        // Asks the base class to schedule a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int index, Object variable) {
        // Only variable id 13 is accepted. Its value is cast to Integer and unboxed, so null
        // throws NullPointerException and any other type throws ClassCastException. Any other id
        // returns false and changes nothing.
        boolean dirty = true;
        switch (index) {
            case 13:
                setPosition((Integer) variable);
                return true;
            default:
                dirty = false;
        }
        return dirty;
    }

    @Override
    public final void setPosition(int position) {
        // The value goes into mIndex, which executeBindings reads; only the dirty bit is guarded
        // by the lock.
        this.mIndex = position;
        synchronized(this) {
            dirtyFlags = (dirtyFlags | 1);
        }
        // Observers hear of property 13 before the rebind is scheduled.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under one lock means a setter that runs meanwhile sets its bit
            // on the cleared field and triggers another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final int index = this.mIndex;
        // Nonzero when bit 1 (setPosition) or bit 2 (invalidateAll) is set.
        final long positionDirty = dirtyFlags & 3;
        Drawable drawableTitleText;
        Drawable drawableTitleTextAndroidDrawableGet;
        if (positionDirty != 0) {
            // Only position 2 takes the first branch: 2 gives anchor_age_bg with ic_female_white,
            // while 0, 1 or any other value gives anchor_age_male_bg with ic_male_white.
            final boolean female = index == 2;
            if (positionDirty != 0) {
                if (female) {
                    dirtyFlags = dirtyFlags | 8 | 32;
                } else {
                    dirtyFlags = dirtyFlags | 4 | 16;
                }
            }
            drawableTitleText = ContextDrawables.getDrawable(titleText.getContext(),
                    female ? R.drawable.anchor_age_bg : R.drawable.anchor_age_male_bg);
            Context context;
            int iconId;
            if (female) {
                context = titleText.getContext();
                iconId = R.drawable.ic_female_white;
            } else {
                context = titleText.getContext();
                iconId = R.drawable.ic_male_white;
            }
            drawableTitleTextAndroidDrawableGet = ContextDrawables.getDrawable(context, iconId);
        } else {
            // With neither bit set the drawables stay null, the check below also fails, and the
            // view is left as it was.
            drawableTitleText = null;
            drawableTitleTextAndroidDrawableGet = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // The background is set directly on the view; the icon goes through
            // BindingAdapters.setDrawable.
            this.titleText.setBackground(drawableTitleText);
            BindingAdapters.setDrawable(this.titleText, drawableTitleTextAndroidDrawableGet);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    /**
     * For example R.id.banner goes to slot 2, which the private constructor casts to BannerLayout
     * as the first view it passes to the superclass.
     */
    private static final SparseIntArray buildViewIds() {
        final SparseIntArray result = new SparseIntArray();
        result.put(R.id.banner, 2);
        result.put(R.id.shadow1, 3);
        result.put(R.id.shadow3, 4);
        result.put(R.id.iv_friend, 5);
        result.put(R.id.tv_price, 6);
        result.put(R.id.iv_price, 7);
        result.put(R.id.info_parent, 8);
        result.put(R.id.tv_name, 9);
        result.put(R.id.iv_vip, 10);
        result.put(R.id.ll_anchor_online, 11);
        result.put(R.id.iv_anchor_online, 12);
        result.put(R.id.tv_anchor_online, 13);
        result.put(R.id.tv_country, 14);
        result.put(R.id.tv_id, 15);
        result.put(R.id.tv_title_language, 16);
        result.put(R.id.fbl_language, 17);
        return result;
    }

    static {viewIds = buildViewIds();}
}
