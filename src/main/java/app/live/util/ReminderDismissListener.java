/*
 * Click listener for the reminder dialog's negative button: it dismisses the dialog first and then
 * runs the action, skipping the run when the action is null.
 */
package app.live.util;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ReminderDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final Runnable action;


    public ReminderDismissListener(final AlertDialog dialog,final  Runnable action) {

        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();

        if (this.action != null) {
            this.action.run();
        }
    }
}
