// Stand-in for Firebase Messaging's service base class (firebase-messaging 22.0.0 is served but cannot be on this build's class path, see README): takes the intent the broadcast processor wraps, and on a background thread hands a new token to onNewToken and a data message to onMessageReceived, as the SDK does.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Called on a background thread with each message whose type is a plain ("gcm") message. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when the server dropped messages that were pending for this device. */
    public void onDeletedMessages() {
    }

    /** Called on a background thread with the device's new registration token. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent originalIntent, int flags, int startId) {
        Intent wrapped = originalIntent != null ? (Intent) originalIntent.getParcelableExtra("wrapped_intent") : null;
        Intent intent = wrapped != null ? wrapped : originalIntent;
        if (intent == null) {
            stopSelfResult(startId);
            return START_NOT_STICKY;
        }
        executor.execute(() -> {
            try {
                handleIntent(intent);
            } finally {
                WakeLockHolder.completeWakefulIntent(originalIntent);
                stopSelfResult(startId);
            }
        });
        return START_NOT_STICKY;
    }

    public void handleIntent(Intent intent) {
        String action = intent.getAction();
        if (ACTION_NEW_TOKEN.equals(action)) {
            onNewToken(intent.getStringExtra("token"));
        } else if (ACTION_RECEIVE.equals(action) || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(action)) {
            String type = intent.getStringExtra("message_type");
            // Every plain message reaches onMessageReceived here, while the library drops a
            // repeated message id, shows a notification payload itself while the app is in the
            // background, and also handles send events and send errors, which this stub ignores.
            if (type == null || "gcm".equals(type)) {
                onMessageReceived(new RemoteMessage(intent.getExtras() != null ? intent.getExtras() : new android.os.Bundle()));
            } else if ("deleted_messages".equals(type)) {
                onDeletedMessages();
            }
        }
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
