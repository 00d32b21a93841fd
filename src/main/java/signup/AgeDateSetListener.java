/*
 * Formats the picker's date as zero-padded year-month-day and has the age screen redraw from it.
 */
package signup;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.lanreto.livechat.module.register.RegisterAgeActivity;

import java.util.Locale;

/**
 * Stores the picked birth date (month is 0-based from the picker) on the age step.
 */
public final class AgeDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final RegisterAgeActivity activity;

    public AgeDateSetListener(RegisterAgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Locale.US keeps ASCII digits whatever the device locale; for example year 2001, month 2,
        // day 5 becomes "2001-03-05".
        activity.dateOfBirth = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
        activity.updateViews();
    }
}
