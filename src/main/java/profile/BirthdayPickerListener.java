/*
 * Passes the date chosen in the birthday picker to the fragment, which saves it as profile field
 * 4, the birthday.
 */
package profile;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.lanreto.livechat.model.UserProfile;

public final class BirthdayPickerListener implements DatePickerDialog.OnDateSetListener {
    public final EditProfileFragment fragment;

    public BirthdayPickerListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // The picker's month is zero-based, so one is added: a pick that arrives as 2 is stored as
        // month 3.
        this.fragment.saveProfileField(4, new UserProfile.Birthday(i, i2 + 1, i3));
    }
}
