/*
 * Finishes the given TransparentActionsActivity whenever the dialog this listener is attached to
 * is dismissed, so the activity closes together with its dialog.
 */
package display.dismiss;

import android.content.DialogInterface;

import com.lanreto.livechat.module.display.TransparentActionsActivity;

public final class ActivityDismissListener implements DialogInterface.OnDismissListener {
    public final TransparentActionsActivity activity;

    public ActivityDismissListener(TransparentActionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
