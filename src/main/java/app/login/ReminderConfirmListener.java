package app.login;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The login reminder's "yes": closes the reminder, then continues the login.
 */
public final class ReminderConfirmListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Runnable action;

    public ReminderConfirmListener(AlertDialog dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        action.run();
    }
}
