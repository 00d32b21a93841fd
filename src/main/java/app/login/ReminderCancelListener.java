package app.login;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The login reminder's "no": closes the reminder and runs the cancel action; the login does not
 * go on.
 */
public final class ReminderCancelListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Runnable action;

    public ReminderCancelListener(AlertDialog dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        action.run();
    }
}
