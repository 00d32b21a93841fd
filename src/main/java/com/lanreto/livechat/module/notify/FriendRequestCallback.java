/*
 * Turns a successful user lookup into a posted friend-request notification. The text highlights
 * the user's name, and the click and dismiss actions go to a broadcast receiver below Android 12
 * or to a transparent activity from Android 12 on. The notification id is taken from the peer JID
 * through NotificationHelper. Errors from the lookup are ignored.
 */
package com.lanreto.livechat.module.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.RemoteViews;

import co.weldania.core.dao.User;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.fcm.MiNotifyActionReceiver;

import java.util.HashMap;

import androidx.core.app.NotificationCompat;
import app.remote.ResultCallback;

/**
 * Holds the peer JID and helper given at construction and reacts only to onSuccess; the JID feeds
 * both the click parameters and the notification id.
 */
public final class FriendRequestCallback implements ResultCallback {
    public final String peerJid;

    public final NotificationHelper notifier;

    public FriendRequestCallback(NotificationHelper notifier, String peerJid) {
        this.notifier = notifier;
        this.peerJid = peerJid;
    }

    @Override
    public void onSuccess(Object o) {
        // The result must be a User; any other type throws ClassCastException before anything is
        // posted.
        User user = (User) o;
        String userName = user.getName();
        String desc = MiApp.instance.getResources().getString(R.string.friend_request_tip, userName);
        // indexOf finds the first occurrence only, and -1 skips highlighting. If the text were
        // "Ana sent you a request", the span would cover 0 to 3.
        int beginIndex = desc.indexOf(userName);
        SpannableString contentText = new SpannableString(desc);
        if (beginIndex >= 0) {
            contentText.setSpan(new ForegroundColorSpan(MiApp.instance.getResources().getColor(R.color.colorAccent)),
                    beginIndex, beginIndex + userName.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        RemoteViews contentView = new RemoteViews(MiApp.instance.getPackageName(), R.layout.notify_receive_friend_request);
        contentView.setTextViewText(R.id.notification_general_desc, contentText);
        
        // Uptime is truncated to int and used as request codes seed and seed + 1, so the click and
        // delete PendingIntents of one notification never share a code; FLAG_CANCEL_CURRENT
        // replaces any earlier intent with the same code.
        int seed = (int)SystemClock.uptimeMillis();
        PendingIntent clickPendingIntent;
        PendingIntent closePendingIntent;
        String action = NotifyActionType.XMPP_ACTION_MESSAGE_ADD.toString();
        HashMap<String, String> params = NotificationHelper.buildCallerParams(peerJid, userName, action, "");
        // From Android 12 (S), PendingIntents must declare mutability, so that branch adds
        // FLAG_IMMUTABLE and opens NotifyTransActivity directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            Intent clickIntent = new Intent(MiApp.instance.getApplicationContext(), MiNotifyActionReceiver.class);
            clickIntent.setAction("com.lanreto.live.chat.action.notify_click");
            clickIntent.putExtras(NotificationHelper.toBundle(params));

            clickPendingIntent = PendingIntent.getBroadcast(MiApp.instance.getApplicationContext(),
                    seed, clickIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            Intent closeIntent = new Intent(MiApp.instance.getApplicationContext(), MiNotifyActionReceiver.class);
            // The delete intent carries only its action and no caller parameters.
            closeIntent.setAction("com.lanreto.live.chat.action.notify_delete");

            closePendingIntent = PendingIntent.getBroadcast(MiApp.instance.getApplicationContext(),
                    seed + 1, closeIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        } else {
            Intent clickIntent = new Intent(MiApp.instance.getApplicationContext(), NotifyTransActivity.class);
            clickIntent.setAction("com.lanreto.live.chat.action.notify_click");
            clickIntent.putExtras(NotificationHelper.toBundle(params));
            clickPendingIntent = PendingIntent.getActivity(MiApp.instance.getApplicationContext(),
                    seed, clickIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Intent closeIntent = new Intent(MiApp.instance.getApplicationContext(), NotifyTransActivity.class);
            closeIntent.setAction("com.lanreto.live.chat.action.notify_delete");
            closePendingIntent = PendingIntent.getActivity(MiApp.instance.getApplicationContext(),
                    seed + 1, closeIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(MiApp.instance.getApplicationContext(), "com.lanreto.live.chat");
        mBuilder.setAutoCancel(true);
        mBuilder.setDeleteIntent(closePendingIntent);
        mBuilder.setContentIntent(clickPendingIntent);
        mBuilder.setContent(contentView);
        mBuilder.setWhen(System.currentTimeMillis());
        // When a notification with the same id is updated, it alerts only the first time.
        mBuilder.setOnlyAlertOnce(true);
        //소리와 진동설정
        mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        mBuilder.setSmallIcon(R.drawable.ic_small_notify);
        Notification notification = mBuilder.build();
        // The alert style is applied to the built Notification, so it must come after build().
        NotificationHelper.applyAlertStyle(notifier, notification);
        int serviceId = NotificationHelper.idFromKey(peerJid);
        NotificationManager receiptNotificationManager = NotificationHelper.getNotificationManager();
        // With no manager the notification is silently dropped; a RuntimeException from notify is
        // printed and swallowed.
        if (receiptNotificationManager != null) {
            try {
                receiptNotificationManager.notify(serviceId, notification);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Failed lookups post nothing and report nothing.
     */
    @Override
    public void onError(String error) {

    }
}
