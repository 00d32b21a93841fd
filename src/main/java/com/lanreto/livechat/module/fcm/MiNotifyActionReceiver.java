/*
 * Turns a notification tap into a launch of the app. The same static handle runs from this
 * receiver and from the activity that takes taps. It starts the package's launch activity with all
 * of the tap's extras copied over.
 */
package com.lanreto.livechat.module.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the taps and dismissals of the app's notifications (before API 31). A tap opens the
 * app's launch screen with the notification's params ("notify_action", "notify_caller", ...) as
 * extras; a dismissal needs nothing more.
 */
public class MiNotifyActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        handle(context, intent);
    }

    /** Shared with NotifyTransActivity, which takes the taps from API 31 on. */
    public static void handle(Context context, Intent intent) {
        // Only the click action goes further. Dismissals and any other action end here with
        // nothing done.
        if (intent == null || !"com.lanreto.live.chat.action.notify_click".equals(intent.getAction())) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent is null when the package has no launcher activity.
        if (launch == null) {
            return;
        }
        if (intent.getExtras() != null) {
            launch.putExtras(intent.getExtras());
        }
        // A NEW_TASK flag is needed because the context may be a receiver's rather than an
        // activity's.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launch);
    }
}
