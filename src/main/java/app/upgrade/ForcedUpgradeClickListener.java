/*
 * Button handler for the forced upgrade: it logs an analytics event, then opens the activity's
 * download URL through a view intent, without dismissing the dialog or finishing the activity.
 */
package app.upgrade;

import android.content.DialogInterface;

import androidx.activity.MiscHelpers;

import com.lanreto.livechat.module.upgrade.MiUpgradeDialogActivity;

import analytics.EventLogger;

public final class ForcedUpgradeClickListener implements DialogInterface.OnClickListener {

    public final MiUpgradeDialogActivity activity;

    public ForcedUpgradeClickListener(MiUpgradeDialogActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialogInterface, int i) {
        EventLogger.logEvent("event_upgrade_dialog_do_upgrade_forced");

        activity.startActivity(MiscHelpers.viewIntent(activity.downUrl));
    }
}
