/*
 * Handles the upgrade button when the upgrade is optional: it closes the dialog activity without
 * animation, opens the download URL, dismisses the dialog and logs the event.
 */
package app.upgrade;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.activity.MiscHelpers;

import com.lanreto.livechat.module.upgrade.MiUpgradeDialogActivity;

import analytics.EventLogger;

public final class UnforcedUpgradeClickListener implements DialogInterface.OnClickListener {

    public final MiUpgradeDialogActivity activity;
    public final UpgradeDialogCallback dialogActivity;

    public UnforcedUpgradeClickListener(MiUpgradeDialogActivity activity, UpgradeDialogCallback dialogActivity) {
        this.activity = activity;
        this.dialogActivity = dialogActivity;
    }

    @Override public void onClick(DialogInterface dialogInterface, int i) {
        if (dialogActivity != null) {
            // Cast to the dialog activity class; any other UpgradeDialogCallback throws
            // ClassCastException.
            Activity callbackActivity = (MiUpgradeDialogActivity) dialogActivity;
            callbackActivity.finish();
            callbackActivity.overridePendingTransition(0, 0); // 无动画
        }
        activity.startActivity(MiscHelpers.viewIntent(activity.downUrl));
        dialogInterface.dismiss();
        EventLogger.logEvent("event_upgrade_dialog_do_upgrade_unforced");
    }
}
