/*
 * Click listener that closes its dialog and then runs an optional action, so the action starts
 * only after the dismissal has been requested; a null task leaves the click as a plain close.
 */
package app.live.util;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.videocall.InitiativeTask;

public final class ConfirmDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Runnable action;

    public ConfirmDismissListener(final AlertDialog dialog,final InitiativeTask task) {
        this.dialog = dialog;
        this.action = task;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();

        if (this.action != null) {

            this.action.run();
        }
    }

}
