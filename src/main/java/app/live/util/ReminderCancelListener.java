/*
 * Click listener that dismisses the reminder dialog. Its only constructor sets the action to null,
 * so a click only closes the dialog.
 */
package app.live.util;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ReminderCancelListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final Runnable action;


    public ReminderCancelListener(final AlertDialog dialog) {
        this.dialog = dialog;
        this.action = null;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();

        if (this.action != null) {
            this.action.run();
        }
    }
}
