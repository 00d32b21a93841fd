/*
 * Result handler for one field save started by saveProfileField, holding the new value and the
 * value before the edit. On error, it writes the old value back to chatUser and shows a toast. On
 * success, it copies the new value into the bound profile, notifies its binding id and refreshes
 * the views that depend on it. It then marks the activity's result and hands the profile to
 * SessionManager.
 */
package profile;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import account.SessionManager;
import analytics.EventLogger;
import app.config2.ConfigurationStore;
import app.remote.ResultCallback;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.model.UserProfile;

import helpers.GiftPayChecker;

public final class ProfileSaveCallback implements ResultCallback<Void> {
    public final EditProfileFragment fragment;
    /**
     * The new value as passed to saveProfileField. Its type depends on field: a String, an Integer
     * for gender, or a Birthday.
     */
    public final Object value;
    public final int field;
    /**
     * The profile's value before the edit, as returned by applyFieldToUser.
     */
    public final Object previousValue;

    public ProfileSaveCallback(EditProfileFragment editProfileFragment, Object obj, int i, Object obj2) {
        this.fragment = editProfileFragment;
        this.value = obj;
        this.field = i;
        this.previousValue = obj2;
    }

    @Override
    public final void onError(String str) {
        this.fragment.hideLoading();
        // Rollback touches only chatUser. profile was never changed, so the screen already shows
        // the old value.
        this.fragment.applyFieldToUser(this.field, this.previousValue);
        EventLogger.logEditInformationSaveFailed(str);
        Toast.makeText(this.fragment.getActivity(), R.string.save_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Void result) {
        String str;
        this.fragment.hideLoading();
        Object obj2 = this.value;
        // Fields 6 and 8 change only the chat user; the profile object is left as it was.
        switch (this.field) {
            case 1:
                this.fragment.profile.avatarUrl = (String) obj2;
                this.fragment.profile.notifyPropertyChanged(3);
                GiftPayChecker.loadImage(this.fragment.binding.avatarView, SessionManager.getProfileAvatar(this.fragment.profile));
                break;
            case 2:
                this.fragment.profile.name = (String) obj2;
                this.fragment.profile.notifyPropertyChanged(39);
                break;
            case 3:
                this.fragment.profile.gender = ((Integer) obj2).intValue();
                this.fragment.profile.notifyPropertyChanged(13);
                this.fragment.updateGenderText();
                int i = this.fragment.profile.gender;
                // Genders 0, 1 and 2 map to none, male and female, and any other value maps to an
                // empty string. The ConfigurationStore is written only when the value differs from
                // what is already stored.
                if (i == 0) {
                    str = "none";
                } else if (i == 1) {
                    str = "male";
                } else if (i != 2) {
                    str = "";
                } else {
                    str = "female";
                }
                if (!TextUtils.equals(str, ConfigurationStore.getInstance().readString("profile_gender"))) {
                    ConfigurationStore.getInstance().putString2("profile_gender", str);
                }
                // A gender save also writes the profile's current country code to the store, with
                // the same compare before the write.
                str = this.fragment.profile.countryCode;
                if (!TextUtils.equals(str, ConfigurationStore.getInstance().readString("profile_country_code"))) {
                    ConfigurationStore.getInstance().putString2("profile_country_code", str);
                    break;
                }
                break;
            case 4:
                this.fragment.profile.birthday = (UserProfile.Birthday) obj2;
                this.fragment.profile.notifyPropertyChanged(4);
                break;
            case 5:
                this.fragment.profile.aboutMe = (String) obj2;
                this.fragment.profile.notifyPropertyChanged(1);
                break;
            case 7:
                this.fragment.profile.countryCode = (String) obj2;
                this.fragment.profile.notifyPropertyChanged(9);
                // showCountry reads the new code to refresh the country row's text.
                this.fragment.showCountry();
                break;
            default:
                break;
        }
        if (this.fragment.getActivity() != null) {
            // RESULT_OK tells the caller the profile changed.
            this.fragment.getActivity().setResult(Activity.RESULT_OK);
        }
        EventLogger.logEditInformationSave(this.fragment.profile);
        // Runs for every field, including 6 and 8, whose profile values were not updated.
        SessionManager.getInstance().applyUserProfile(this.fragment.profile);
    }
}
