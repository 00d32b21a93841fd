/*
 * Shows a UserProfile's name, birthday and about text on an edit screen and wires five views to
 * the handler's pick and edit actions. The two setters record dirty bits and request a rebind. The
 * profile is also observed through registration slot 0, so its property changes arrive through
 * onFieldChange. executeBindings snapshots the bits and recomputes only the texts and listeners
 * whose masks match. It turns empty or missing values into empty strings, then pushes the results
 * to the views.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.ui.widgets.Toolbar;
import com.lanreto.livechat.ui.widgets.UserItemView;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import adapters.BindingAdapters;
import binding.BindingTags;
import profileedit.ProfileEditHandler;

/**
 * Binds a UserProfile and an ProfileEditHandler to the edit screen. Five reusable click listeners
 * forward clicks to the handler.
 */
public final class EditProfileBinding extends UserProfileDetailBinding {
    /**
     * This is the only bound view that this class holds itself, taken from slot 1; slots 2 to 6 go
     * to the base class.
     */
    public final LinearLayout rootContainer;
    /**
     * Listener instances are created on the first binding that has a handler and are reused
     * afterwards; only their callbacks field is updated.
     */
    public CancelClickListener cancelClickListener;
    public EditClickListener editClickListener;
    public ActionClickListener actionClickListener;
    public SkipClickListener skipClickListener;
    public SaveClickListener editSaveListener;
    /**
     * Maps layout ids to slots 7 to 13 of the 14-entry array from mapBindings; slots 0 to 6 are
     * not in this map.
     */
    public static final SparseIntArray editIds;
    // Dirty bits: 1 = profile, 8 = handler, 16/32/64 = single profile fields, 128 = invalidate all
    public long pendingFlags;

    static {
        SparseIntArray array = new SparseIntArray();
        editIds = array;
        array.put(R.id.toolbar, 7);
        editIds.put(R.id.tv_need_edit, 8);
        editIds.put(R.id.fl_root, 9);
        editIds.put(R.id.tv_avatar, 10);
        editIds.put(R.id.iv_avatar, 11);
        editIds.put(R.id.tv_gender, 12);
        editIds.put(R.id.fl_audit, 13);
    }

    public EditProfileBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 14, null, editIds));
    }

    // Receives the views found by mapBindings, indexed as in editIds
    private EditProfileBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(
                component,
                view,
                (RoundedImageView) bindings[11],
                (Toolbar) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[10],
                (TextView) bindings[12],
                (TextView) bindings[8],
                (LinearLayout) bindings[5],
                (UserItemView) bindings[4],
                (LinearLayout) bindings[3],
                (UserItemView) bindings[2]
        );
        // invalidateAll at the end of the constructor overwrites this -1 with bit 128.
        this.pendingFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.rootContainer = (LinearLayout) bindings[1];
        this.rootContainer.setTag(null);
        this.nameView.setTag(null);
        this.infoContainer.setTag(null);
        this.firstItemView.setTag(null);
        this.secondContainer.setTag(null);
        this.secondItemView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();

    }


    @Override
    public final boolean setVariable(int id, Object value) {
        boolean variableSet = true;
        if (20 == id) {
            final Boolean val = (Boolean) value;
            variableSet = true;
        } else if (4 == id) {
            final UserProfile.Birthday val = (UserProfile.Birthday) value;
            variableSet = true;
        } else if (11 == id) {
            // Id 11 carries the handler and id 57 the profile. Both go through their setters so
            // that dirty bits and notifications stay in step.
            this.setProfileExtra((ProfileEditHandler) value);
            variableSet = true;
        } else if (57 == id) {
            this.setUserProfile((UserProfile) value);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setProfileExtra(ProfileEditHandler profileExtra) {
        this.profileExtra = profileExtra;
        synchronized (this) {
            // Bit 8 is part of mask 136 only, so a new handler rebuilds just the click listeners.
            this.pendingFlags |= 8L;
        }
        this.notifyPropertyChanged(11);
        this.requestRebind();
    }

    @Override
    public final void setUserProfile(UserProfile userProfile) {
        // updateRegistration receives the new profile before userProfile is replaced. Bit 1 then dirties every
        // profile field.
        updateRegistration(0, userProfile);
        this.userProfile = userProfile;
        synchronized (this) {
            this.pendingFlags |= 1L;
        }
        this.notifyPropertyChanged(57);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        boolean isEmpty = false;
        boolean isBirthEmpty = false;
        boolean isEmpty2_2 = false;
        String profileIntro = null;
        String birthString = null;
        String birthText = null;
        UserProfile.Birthday birthday = null;
        String name = null;
        EditClickListener editClickListenerCache = null;
        ActionClickListener actionClickCache = null;
        SkipClickListener skipClickCache = null;
        CancelClickListener cancelClickCache = null;
        SaveClickListener saveClickCache = null;
        synchronized (this) {
            // Snapshots and resets the flags under the lock; bits set during this pass are kept
            // for the next one.
            dirty = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // The locals pin the handler and profile for this pass even if a setter replaces the
        // fields meanwhile.
        ProfileEditHandler profileExtra = this.profileExtra;
        UserProfile userProfile = this.userProfile;

        // Mask 136 is bits 128 and 8, meaning a full invalidation or a new handler. With a null
        // handler the caches stay null, so the setOnClickListener calls below remove any earlier
        // listeners.
        if ((dirty & 136L) != 0L && profileExtra != null) {
            editClickListenerCache = this.editClickListener;
            if (editClickListenerCache == null) {
                editClickListenerCache = new EditClickListener();
                this.editClickListener = editClickListenerCache;
            }
            // The handler is assigned before the listener is attached, so callbacks is set by the
            // time the view can deliver a click.
            editClickListenerCache.callbacks = profileExtra;
            actionClickCache = this.actionClickListener;
            if (actionClickCache == null) {
                actionClickCache = new ActionClickListener();
                this.actionClickListener = actionClickCache;
            }
            actionClickCache.callbacks = profileExtra;
            skipClickCache = this.skipClickListener;
            if (skipClickCache == null) {
                skipClickCache = new SkipClickListener();
                this.skipClickListener = skipClickCache;
            }
            skipClickCache.callbacks = profileExtra;
            cancelClickCache = this.cancelClickListener;
            if (cancelClickCache == null) {
                cancelClickCache = new CancelClickListener();
                this.cancelClickListener = cancelClickCache;
            }
            cancelClickCache.callbacks = profileExtra;
            saveClickCache = this.editSaveListener;
            if (saveClickCache == null) {
                saveClickCache = new SaveClickListener();
                this.editSaveListener = saveClickCache;
            }
            saveClickCache.callbacks = profileExtra;
        }

        // Mask 241 is bits 1, 16, 32, 64 and 128. Each sub-mask adds one field bit to 1 and 128:
        // 145 for the name (16), 161 for the birthday (32) and 193 for the about text (64).
        if ((dirty & 241L) != 0L) {
            if ((dirty & 145L) != 0L) {
                name = userProfile != null ? userProfile.name : null;
                isEmpty = TextUtils.isEmpty(name);
                if ((dirty & 145L) != 0L) {
                    dirty |= isEmpty ? 512L : 256L;
                }
            }

            if ((dirty & 161L) != 0L) {
                birthday = userProfile != null ? userProfile.birthday : null;
                isBirthEmpty = birthday == null;
                if ((dirty & 161L) != 0L) {
                    // Bit 1024 marks a present birthday, and it is what lets the formatting step
                    // below run.
                    dirty |= isBirthEmpty ? 2048L : 1024L;
                }
            }

            if ((dirty & 193L) != 0L) {
                profileIntro = userProfile != null ? userProfile.aboutMe : null;
                isEmpty2_2 = TextUtils.isEmpty(profileIntro);
                if ((dirty & 193L) != 0L) {
                    dirty |= isEmpty2_2 ? 8192L : 4096L;
                }
            }
        }

        // Example: a birthday property change (field id 4) gives dirty = 32. The test 32 & 161
        // passes, and a non-null birthday adds 1024, so format() runs and firstItemView gets that
        // string while the name and about texts are skipped.
        if ((dirty & 1024L) != 0L && birthday != null) {
            birthString = birthday.format();
        }

        // An empty or missing name becomes an empty string rather than null.
        if ((dirty & 145L) != 0L && isEmpty) {
            name = "";
        }

        if ((dirty & 193L) != 0L && isEmpty2_2) {
            profileIntro = "";
        }

        if ((dirty & 161L) != 0L) {
            // A missing birthday shows as an empty string.
            birthText = isBirthEmpty ? "" : birthString;
        }

        if ((dirty & 136L) != 0L) {
            // Click targets: rootContainer picks an avatar, infoContainer edits the about text,
            // firstItemView picks a birthday, secondContainer picks a gender and secondItemView
            // edits the nickname.
            this.rootContainer.setOnClickListener(actionClickCache);
            this.infoContainer.setOnClickListener(saveClickCache);
            this.firstItemView.setOnClickListener(cancelClickCache);
            this.secondContainer.setOnClickListener(skipClickCache);
            this.secondItemView.setOnClickListener(editClickListenerCache);
        }

        if ((dirty & 193L) != 0L) {
            // The about text is written to nameView.
            BindingAdapters.setText(this.nameView, profileIntro);
        }

        if ((dirty & 161L) != 0L) {
            // The birthday and the name appear as the right-hand text of the two item views.
            this.firstItemView.setRightText(birthText);
        }

        if ((dirty & 145L) != 0L) {
            this.secondItemView.setRightText(name);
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
            // Bit 128 is in every mask, so one pass refreshes all texts and listeners.
            pendingFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the profile registered in setUserProfile; other slots are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeUserProfile((UserProfile) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserProfile(UserProfile userProfile, int fieldId) {
        // Id 0 is a whole-object change and sets bit 1. Ids 39, 4 and 1 set bits 16, 32 and 64 for
        // the name, birthday and about text. Any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags = 1 | pendingFlags;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                pendingFlags = 16 | pendingFlags;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                pendingFlags = 32 | pendingFlags;
            }
            return true;
        } else if (fieldId != 1) {
            return false;
        } else {
            synchronized (this) {
                pendingFlags = 64 | pendingFlags;
            }
            return true;
        }
    }

    /**
     * Each listener holds the current handler and forwards a click to one handler method.
     */
    public static final class SaveClickListener implements View.OnClickListener {
        public ProfileEditHandler callbacks;

        @Override
        public void onClick(View view) {
            callbacks.editAbout();
        }
    }
    public static final class CancelClickListener implements View.OnClickListener {
        public ProfileEditHandler callbacks;

        @Override
        public void onClick(View view) {
            callbacks.pickBirthday();
        }
    }
    public static final class SkipClickListener implements View.OnClickListener {
        public ProfileEditHandler callbacks;

        @Override
        public void onClick(View view) {
            callbacks.pickGender();
        }
    }
    public static final class ActionClickListener implements View.OnClickListener {
        public ProfileEditHandler callbacks;

        @Override
        public void onClick(View view) {
            callbacks.pickAvatar();
        }
    }
    public static final class EditClickListener implements View.OnClickListener {
        public ProfileEditHandler callbacks;

        @Override
        public void onClick(View view) {
            callbacks.editNickname();
        }
    }
}
