package com.lanreto.livechat.module.notify;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.UIHelper;

import account.SessionManager;

import analytics.EventLogger;

import params.EventParams;

import notification.NotificationChecker;

public final class NotificationHelper {

    /**
     * Does nothing for an invalid activity. The click is logged even when no settings screen
     * resolves. The activity starts only if some component can handle the intent.
     */
    public static void openNotificationSettings(FragmentActivity activity, final String source) {
        if (!UIHelper.isValidActivity(activity)) {
            return;
        }
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, "com.lanreto.live.chat");
            // This puts the app uid into the channel-id extra. It is an int value, not a channel
            // id string.
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, MiApp.instance.getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // Before API 26, the same action is sent with the "app_package" and "app_uid" extras.
            intent.putExtra("app_package", "com.lanreto.live.chat");
            intent.putExtra("app_uid", MiApp.instance.getApplicationInfo().uid);
        }
        EventParams params = EventLogger.createParams();
        params.put("source", source);
        EventLogger.getTracker().logEvent("event_notification_authority_dialog_setting_click", params);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    /**
     * Shows the missed-call tip (type 1003) only when notifications are disabled and the session
     * does not suppress the prompt.
     */
    public static void showNotificationPrompt(FragmentActivity activity) {
        if (UIHelper.isValidActivity(activity)) {
            if ((new NotificationChecker(activity).isEnabled())) {
                return;
            }
            if (SessionManager.getInstance().notifier.suppressPrompt) {
                return;
            }
            Intent intent = new Intent(activity, NotifyRequestDialogActivity.class);
            intent.putExtra("type", 1003);
            activity.startActivity(intent);
        }
    }
}
