/*
 * Fills the profile part of a call screen: a gender-specific background and icon, a country name
 * and the profile name. setProfile, or setVariable with id 57, stores a UserProfile and registers
 * it as observed field 0. Later property changes reach onChangeProfile, which sets one dirty bit
 * per changed property and returns true to ask for a rebind. executeBindings then takes and clears
 * the bits under the lock and refreshes only the views whose inputs changed. invalidateAll sets
 * bit 16, which every mask includes, so the next pass redraws everything.
 */
package app.databinding;

import binding.BindingTags;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.support.mvvm.utility.TextHelper;
import com.lanreto.livechat.ui.widgets.AppearLottieAnimationView;
import com.lanreto.livechat.ui.widgets.circulareveal.widget.RevealFrameLayout;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public final class CallScreenBinding extends AppearProfileBinding {

    /**
     * Slots 4 to 13 are found by view id. Slots 1 to 3 have no entry here, so mapBindings locates
     * those views through their binding tags.
     */
    public static final SparseIntArray sViewIdIndex;

    static {
        sViewIdIndex = new SparseIntArray();
        sViewIdIndex.put(R.id.container, 4);
        sViewIdIndex.put(R.id.iv_bg, 5);
        sViewIdIndex.put(R.id.iv_mask, 6);
        sViewIdIndex.put(R.id.iv_avatar, 7);
        sViewIdIndex.put(R.id.guide_66, 8);
        sViewIdIndex.put(R.id.guide_80, 9);
        sViewIdIndex.put(R.id.tv_awaiting, 10);
        sViewIdIndex.put(R.id.calling_anim, 11);
        sViewIdIndex.put(R.id.view_hangup, 12);
        sViewIdIndex.put(R.id.view_answer, 13);
    }

    // Dirty bits: 1 profile, 2 name, 4 gender, 8 country code, 16 invalidate all.
    public long mDirtyFlags;

    public CallScreenBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewIdIndex));
    }

    private CallScreenBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (AppearLottieAnimationView) bindings[11], (ConstraintLayout) bindings[4], (RoundedImageView) bindings[7], (ImageView) bindings[5], (TextView) bindings[2], (TextView) bindings[10], (TextView) bindings[3], (TextView) bindings[1], (LottieAnimationView) bindings[13], (ImageView) bindings[12]);
        // Overwritten by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1L;
        ((RevealFrameLayout) bindings[0]).setTag(null);
        // Clears the binding tags that located the three text views in slots 1 to 3.
        this.nameView.setTag(null);
        this.countryView.setTag(null);
        this.levelView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 57 is the id of the profile variable
        if (57 == variableId) {
            setProfile((UserProfile) variable);
        } else {
            // Returning false tells the caller this layout has no variable with that id.
            return false;
        }
        return true;
    }

    /**
     * updateRegistration is called before the field is stored, and dirty bit 1 is set under the lock so a pending
     * executeBindings sees the new profile.
     */
    @Override
    public final void setProfile(UserProfile profile) {
        updateRegistration(0, profile);
        this.profile = profile;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers of this binding learn that the profile variable changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the profile registered by setProfile, is observed, so every other id
        // is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeProfile((UserProfile) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeProfile(UserProfile profile, int fieldId) {
        // fieldId 0 reports a change to the whole object, so bit 1 makes every profile-dependent
        // view refresh.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 9) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        boolean isFemale;
        long dirtyFlags;
        String name;
        Drawable nameViewViewAndroidDrawableNameViewAndroidDrawableAnchorAgeMaleBgNameViewAndroidDrawableAnchorAgeBg;
        String countryName;
        Drawable nameViewViewAndroidDrawableNameViewAndroidDrawableMaleWhiteNameViewAndroidDrawableFemaleWhite;
        synchronized (this) {
            // Reading and zeroing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserProfile profile = this.profile;
        // Each mask picks its own property bit plus bit 1 and bit 16: 19 is 16+2+1 for the name,
        // 21 is 16+4+1 for gender and 25 is 16+8+1 for the country code. 31 matches any of the
        // five bits. For a gender-only change dirtyFlags is 4: 4 & 21 is nonzero, while 4 & 19 and
        // 4 & 25 are zero, so only the nameView background and icon are reset.
        if ((dirtyFlags & 31) != 0) {
            if ((19 & dirtyFlags) == 0 || profile == null) {
                name = null;
            } else {
                name = profile.name;
            }
            if ((21 & dirtyFlags) != 0) {
                // Only gender 2 counts as female. Any other value, and a null profile (read as 0),
                // selects the male drawables.
                isFemale = (profile != null ? profile.gender : 0) == 2;
                if ((21 & dirtyFlags) != 0) {
                    // Bits 32 to 256 record which drawable branch was taken. They are set only in
                    // the local copy and never reach mDirtyFlags.
                    if (isFemale) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                    if (isFemale) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                nameViewViewAndroidDrawableNameViewAndroidDrawableAnchorAgeMaleBgNameViewAndroidDrawableAnchorAgeBg = app.util.ContextDrawables.getDrawable(this.nameView.getContext(), isFemale ? R.drawable.anchor_age_bg : R.drawable.anchor_age_male_bg);
                nameViewViewAndroidDrawableNameViewAndroidDrawableMaleWhiteNameViewAndroidDrawableFemaleWhite = app.util.ContextDrawables.getDrawable(this.nameView.getContext(), isFemale ? R.drawable.ic_female_white : R.drawable.ic_male_white);
            } else {
                nameViewViewAndroidDrawableNameViewAndroidDrawableAnchorAgeMaleBgNameViewAndroidDrawableAnchorAgeBg = null;
                nameViewViewAndroidDrawableNameViewAndroidDrawableMaleWhiteNameViewAndroidDrawableFemaleWhite = null;
            }
            if ((25 & dirtyFlags) != 0) {
                // With a null profile, null is passed to getCountryName as the country code.
                countryName = TextHelper.getCountryName(profile != null ? profile.countryCode : null);
            } else {
                countryName = null;
            }
        } else {
            countryName = null;
            name = null;
            nameViewViewAndroidDrawableNameViewAndroidDrawableAnchorAgeMaleBgNameViewAndroidDrawableAnchorAgeBg = null;
            nameViewViewAndroidDrawableNameViewAndroidDrawableMaleWhiteNameViewAndroidDrawableFemaleWhite = null;
        }
        if ((dirtyFlags & 21) != 0) {
            // The background and the icon come from the same isFemale value, so the two always
            // match one gender.
            this.nameView.setBackground(nameViewViewAndroidDrawableNameViewAndroidDrawableAnchorAgeMaleBgNameViewAndroidDrawableAnchorAgeBg);
            adapters.BindingAdapters.setIconDrawable(nameView, nameViewViewAndroidDrawableNameViewAndroidDrawableMaleWhiteNameViewAndroidDrawableFemaleWhite);
        }
        if ((25 & dirtyFlags) != 0) {
            adapters.BindingAdapters.setTextValue(this.countryView, countryName);
        }
        if ((dirtyFlags & 19) != 0) {
            // The profile name is written to levelView; nameView receives only the gender
            // background and icon.
            adapters.BindingAdapters.setTextValue(this.levelView, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask of executeBindings, so the next pass refreshes all three
            // views. With no profile set, they receive null text and the male drawables.
            this.mDirtyFlags = 16;
        }
        super.requestRebind();
    }
}
