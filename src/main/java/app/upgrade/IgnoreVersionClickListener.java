/*
 * Handles the ignore button of the upgrade dialog: it closes the dialog activity without
 * animation, adds the offered version code to the stored never-remind set, and logs the choice.
 */
package app.upgrade;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.activity.MiscHelpers;

import com.lanreto.livechat.module.upgrade.MiUpgradeDialogActivity;

import analytics.EventLogger;

import app.config2.ConfigurationStore;

import java.util.HashSet;
import java.util.Set;

public final class IgnoreVersionClickListener implements DialogInterface.OnClickListener {

    public final MiUpgradeDialogActivity activity;
    public final UpgradeDialogCallback dialogActivity;

    public IgnoreVersionClickListener(MiUpgradeDialogActivity activity, UpgradeDialogCallback dialogActivity) {
        this.activity = activity;
        this.dialogActivity = dialogActivity;
    }

    @Override public void onClick(DialogInterface dialogInterface, int i) {
        if (dialogActivity != null) {
            // The callback is cast to the dialog activity class, so any other
            // UpgradeDialogCallback implementation throws ClassCastException here.
            Activity callbackActivity = (MiUpgradeDialogActivity) dialogActivity;
            callbackActivity.finish();
            callbackActivity.overridePendingTransition(0, 0); // 无动画
        }

        int versionCode = activity.versionCode;

        // Save the version code to the never-remind set
        Set<String> versions = ConfigurationStore.getInstance().readStringSet("versions_never_remind");
        // A missing or empty stored set is replaced by a new HashSet, so the add below never runs
        // on null.
        if (versions == null || versions.isEmpty()) {
            versions = new HashSet<>();
        }
        // Stored as a string, for example 120 becomes "120"; a code already in the set is not
        // added twice.
        versions.add(versionCode +"");
        // save these versions
        ConfigurationStore.getInstance().preferences.edit().putStringSet("versions_never_remind", versions).commit();
        MiscHelpers.neverRemindVersions();
        MiscHelpers.markNotified(activity.versionCode);
        dialogInterface.dismiss();
        EventLogger.logEvent("event_upgrade_dialog_ignore");
    }
}
