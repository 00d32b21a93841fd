/*
 * Receives Firebase pushes. A refreshed token is only stored. Each data message is routed to
 * NotificationHelper according to whether it carries "notify_sid".
 */
package com.lanreto.livechat.module.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lanreto.livechat.module.notify.NotificationHelper;

import java.util.HashMap;
import java.util.Map;

import app.config2.ConfigurationStore;

/**
 * The app's push service. A new token is stored as "fcm_push_token", which the session hands to
 * the push service (SessionManager.enablePushToken). A pushed call (its data names the call's
 * "notify_sid") goes to handleFcmCall, which readies the connection the call will come over;
 * any other push is shown as a notification with its params ("notify_action", "notify_title",
 * "notify_context", "notify_caller").
 */
public class MiFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        ConfigurationStore.getInstance().putString2("fcm_push_token", token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        // A push with no data payload is dropped here.
        if (data.isEmpty()) {
            return;
        }
        if (data.containsKey("notify_sid")) {
            NotificationHelper.getInstance().handleFcmCall(data);
        } else {
            // The data is copied into a new HashMap before it is handed over, so the helper gets
            // its own map. The second argument is false.
            NotificationHelper.getInstance().showCallerNotification(new HashMap<>(data), false);
        }
    }
}
