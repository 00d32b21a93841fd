/*
 * Binds a card layout in which one label's background and icon switch between two drawable pairs
 * according to a selected index. The constructor maps ten view slots, keeps them in
 * AvatarGridBinding's fields and schedules a first rebind through invalidateAll.
 * setSelectedPosition, also reached through setVariable with id 13, stores the index and sets
 * dirty bit 1, while invalidateAll sets bit 2. executeBindings takes and clears the bits under the
 * lock, then reloads both drawables when either bit is set.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import adapters.BindingAdapters;
import binding.BindingTags;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;
import app.util.ContextDrawables;

public final class AnchorCardBinding2 extends AvatarGridBinding {
    /**
     * Maps layout view ids to slots 2 to 9 of the array mapBindings fills; slot 0 is the root and
     * slot 1 the label, and neither is listed here.
     */
    public static final SparseIntArray sViewIds;
    /**
     * Bit 1 marks a new selected index and bit 2 a full rebind; it is read and written only inside
     * synchronized (this).
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_close, 2);
        sViewIds.put(R.id.iv_avatar, 3);
        sViewIds.put(R.id.iv_online, 4);
        sViewIds.put(R.id.tv_name, 5);
        sViewIds.put(R.id.tv_country, 6);
        sViewIds.put(R.id.tv_desc, 7);
        sViewIds.put(R.id.iv_video, 8);
        sViewIds.put(R.id.iv_message, 9);
    }

    public AnchorCardBinding2(View view, DataBindingComponent bindingComponent) {
        // The 10 is the slot count, covering indexes 0 to 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewIds));
    }

    private AnchorCardBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view,
                (RoundedImageView) objArr[3], (ImageView) objArr[2], (ImageView) objArr[9],
                (RoundedImageView) objArr[4],
                (ImageView) objArr[8], (TextView) objArr[1], (TextView) objArr[6], (TextView) objArr[7],
                (TextView) objArr[5]);
        // invalidateAll overwrites this straight away and leaves the value at 2.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.firstLabel.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean z;
        Drawable background;
        Drawable genderIcon;
        // Copying and zeroing together under the lock means a position set while the views are
        // being updated marks a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int position = this.mSelectedIndex;
        // Mask 3 covers bits 1 and 2, so either a new position or invalidateAll triggers the
        // drawable work.
        long changedFlags = dirtyFlags & 3;
        if (changedFlags != 0) {
            // Only position 2 picks the female pair; every other value, 0 included, picks the male
            // pair. For example, position 2 gives anchor_age_bg with ic_female_white, and position
            // 1 gives anchor_age_male_bg with ic_male_white.
            if (position == 2) {
                z = true;
            } else {
                z = false;
            }
            if (changedFlags != 0) {
                long dirtyFlags2;
                long extraFlag;
                // Bits 4 to 32 go only into the local copy and play no part in the mask-3 test
                // below.
                if (z) {
                    dirtyFlags2 = 8 | dirtyFlags;
                    extraFlag = 32;
                } else {
                    dirtyFlags2 = 4 | dirtyFlags;
                    extraFlag = 16;
                }
                dirtyFlags = dirtyFlags2 | extraFlag;
            }
            int i;
            if (z) {
                i = R.drawable.anchor_age_bg;
            } else {
                i = R.drawable.anchor_age_male_bg;
            }
            background = ContextDrawables.getDrawable(this.firstLabel.getContext(), i);
            Context context2;
            int i2;
            if (z) {
                context2 = this.firstLabel.getContext();
                i2 = R.drawable.ic_female_white;
            } else {
                context2 = this.firstLabel.getContext();
                i2 = R.drawable.ic_male_white;
            }
            genderIcon = ContextDrawables.getDrawable(context2, i2);
        } else {
            // These nulls are never applied, because the write below uses the same mask as this
            // branch.
            background = null;
            genderIcon = null;
        }
        if ((3 & dirtyFlags) != 0) {
            this.firstLabel.setBackground(background);
            BindingAdapters.setDrawable(this.firstLabel, genderIcon);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is replaced; both bits lead to the
            // same rebind work.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (13 != i) {
            return false;
        }
        // The Integer is unboxed, so a null value throws NullPointerException and any other type
        // throws ClassCastException.
        setSelectedPosition((Integer) obj);
        return true;
    }

    @Override
    public final void setSelectedPosition(int selectedIndex) {
        // The index is written outside the lock; only the flag update is synchronized.
        this.mSelectedIndex = selectedIndex;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
}
