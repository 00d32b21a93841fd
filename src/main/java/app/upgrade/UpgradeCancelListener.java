/*
 * Handles a cancelled upgrade dialog: it finishes the callback activity without animation when one
 * is set, then logs a cancel event either way.
 */
package app.upgrade;

import android.app.Activity;
import android.content.DialogInterface;

import com.lanreto.livechat.module.upgrade.MiUpgradeDialogActivity;

import analytics.EventLogger;

public final class UpgradeCancelListener implements DialogInterface.OnCancelListener {

    public final UpgradeDialogCallback activity;

    public UpgradeCancelListener(UpgradeDialogCallback activity) {
        this.activity = activity;
    }

    @Override public void onCancel(DialogInterface dialogInterface) {
        if (activity != null) {
            // Cast to the dialog activity class; any other UpgradeDialogCallback throws
            // ClassCastException.
            Activity dialogActivity = (MiUpgradeDialogActivity) activity;
            dialogActivity.finish();
            dialogActivity.overridePendingTransition(0, 0); // 无动画
        }
        EventLogger.logEvent("event_upgrade_dialog_cancel");
    }
}
