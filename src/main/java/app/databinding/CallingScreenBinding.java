/*
 * Binds one UserProfile to a calling screen by putting the profile's name, a gender icon and a
 * country name into three views. setVariable and property changes on the profile set bits in
 * pendingFlags, and requestRebind schedules executeBindings. executeBindings takes and clears
 * those bits, then updates only the views whose masks match. The setters, the field callbacks and
 * executeBindings change the flags while holding the binding's lock.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.support.mvvm.utility.TextHelper;

import adapters.BindingAdapters;
import binding.BindingTags;
import app.util.ContextDrawables;

public final class CallingScreenBinding extends UserProfileItemBinding {
    /**
     * Maps layout view ids to slots 4 to 13 of the 14-entry array that mapBindings fills; slots 0
     * to 3 are not in this map.
     */
    public static final SparseIntArray callingIds;
    // Dirty bits: 1 = profile, 2/4/8 = single profile fields, 16 = invalidate all
    public long pendingFlags;

    static {
        SparseIntArray array = new SparseIntArray();
        callingIds = array;
        array.put(R.id.iv_bg, 4);
        callingIds.put(R.id.iv_mask, 5);
        callingIds.put(R.id.iv_avatar, 6);
        callingIds.put(R.id.user_info_parent, 7);
        callingIds.put(R.id.tv_age, 8);
        callingIds.put(R.id.guide_66, 9);
        callingIds.put(R.id.tv_awaiting, 10);
        callingIds.put(R.id.calling_anim, 11);
        callingIds.put(R.id.view_hangup, 12);
        callingIds.put(R.id.view_answer, 13);
    }

    public CallingScreenBinding(View root, DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 14, null, callingIds));
    }

    // Receives the views found by mapBindings, indexed as in callingIds
    private CallingScreenBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root,
                (ConstraintLayout) bindings[0],
                (TextView) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[3],
                (TextView) bindings[1],
                (ImageView) bindings[2]);

        // The -1 lasts only until invalidateAll below replaces it with bit 16.
        this.pendingFlags = -1L;

        // Clears the binding tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.ageView.setTag(null);
        this.statusView.setTag(null);
        this.avatarView.setTag(null);
        // Stores this binding on the root view under the data binding tag key, so it can be looked
        // up from the view.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        boolean variableSet = true;
        // Id 57 is the profile variable. updateRegistration is given the new profile before the field is replaced.
        if (57 == id) {
            UserProfile profile = (UserProfile) value;
            // Slot 0 is the registration that onFieldChange later reports as localFieldId 0.
            updateRegistration(0, profile);
            this.userProfile = profile;
            synchronized (this) {
                // Bit 1 is in every mask of executeBindings, so a new profile refreshes all three
                // views.
                this.pendingFlags |= 1L;
            }
            this.notifyPropertyChanged(57);
            this.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final void executeBindings() {
        long dirty;
        String displayName = null;
        String countryName = null;
        Drawable genderIconCache = null;
        boolean isFemale = false;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step keeps any bit set by another thread
            // during this pass for the next pass.
            dirty = this.pendingFlags;
            this.pendingFlags = 0;
        }

        // Mask 31 covers bits 1, 2, 4, 8 and 16, while masks 19, 21 and 25 each add one field bit
        // to 1 and 16. A single field change, such as property 13 setting bit 4, passes only the
        // gender test (4 & 21 = 4) and leaves the name and country untouched.
        final long userAgeCache = dirty & 31L;
        if (userAgeCache != 0L) {
            if ((dirty & 19) != 0L && this.userProfile != null) {
                displayName = this.userProfile.name;
            }

            final long userGenderCache = dirty & 21L;
            if (userGenderCache != 0L) {
                // Gender 2 picks the female icon; any other value, or no profile at all, picks the
                // male icon.
                isFemale = (this.userProfile != null) ? this.userProfile.gender == 2 : false;
                if (userGenderCache != 0L) {
                    dirty |= isFemale ? 64L : 32L;
                }
                genderIconCache = ContextDrawables.getDrawable(this.avatarView.getContext(), isFemale ? R.drawable.ic_female : R.drawable.ic_male);
            }

            if ((dirty & 25L) != 0L) {
                final String countryCode = (this.userProfile != null) ? this.userProfile.countryCode : null;
                countryName = TextHelper.getCountryName(countryCode);
            }
        }
        if ((dirty & 25L) != 0L) {
            BindingAdapters.setText(this.ageView, countryName);
        }
        if ((dirty & 19L) != 0L) {
            // With no profile, displayName stays null and that null is passed to the adapter.
            BindingAdapters.setText(this.statusView, displayName);
        }
        if ((dirty & 21L) != 0L) {
            this.avatarView.setImageDrawable(genderIconCache);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 16 alone satisfies every mask.
            pendingFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the profile registered in setVariable, is observed; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeUserProfile((UserProfile) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserProfile(UserProfile userProfile, int fieldId) {
        // Field id 0 means the whole object changed and sets bit 1. Ids 39, 13 and 9 set bits 2, 4
        // and 8, which are read by the name, gender and country masks. Any other id returns false,
        // so the change is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags = 1 | this.pendingFlags;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                this.pendingFlags = 2 | this.pendingFlags;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                this.pendingFlags = 4 | this.pendingFlags;
            }
            return true;
        } else if (fieldId != 9) {
            return false;
        } else {
            synchronized (this) {
                this.pendingFlags = 8 | this.pendingFlags;
            }
            return true;
        }
    }
}
