/*
 * Handles a tap on an upgrade notification. It unwraps the intent carried in EXTRA_REAL_INTENT and
 * starts it when it passes isLaunchable. It then logs an analytics event chosen by
 * EXTRA_NOTIFICATION_TYPE.
 */
package com.lanreto.livechat.module.upgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import analytics.EventLogger;

public class MiNotificationOnClickReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(
            final Context context,
            final Intent intent) {
        final Intent intent_instance = intent
                .getParcelableExtra("EXTRA_REAL_INTENT");
        if (intent_instance != null && isLaunchable(context, intent_instance)) {
            intent_instance.toUri(Intent.URI_INTENT_SCHEME);
            // URI permission grant flags are cleared before launch. NEW_TASK is added because a
            // receiver has no activity task to start into.
            intent_instance.setFlags(intent_instance.getFlags()
                    & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            intent_instance.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent_instance);
        }

        // UpdateResponseHandler sends 1 for a regular notification and 3 for a GCM one. A value of
        // 0, a missing extra or any other value logs nothing.
        switch (intent.getIntExtra(
                "EXTRA_NOTIFICATION_TYPE", 0)) {
            default:
            case 0:
                break;
            case 1:
                EventLogger.logEvent("event_upgrade_notification_do_upgrade");
                break;
            case 3:
                EventLogger.logEvent("event_upgrade_gcm_notification_do_upgrade");
                break;
        }
    }

    /**
     * Refuses only this app's own non-exported activities. An intent that resolves to nothing, an
     * exported activity or an activity in another package all pass.
     */
    private static boolean isLaunchable(final Context context, final Intent target) {
        final ActivityInfo info = target.resolveActivityInfo(context.getPackageManager(), 0);
        return info == null
                || info.exported
                || !context.getPackageName().equals(info.packageName);
    }
}
