// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging 22.0.0 is served but cannot be on this build's class path, see README): topic subscriptions kept on the device, nothing sent; the app's context, metadata and token store come from the default FirebaseApp once it is initialized; with no Play services to register with, a token is made on the device and goes the SDK's way (the tree's merged SDK callbacks) to the app's messaging service.
package com.google.firebase.messaging;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.dispatch.CompletionListener;
import app.eventstore.TransportTask;
import app.tasks.CallbackAdapter;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private static Store store;

    public final FirebaseApp firebaseApp;
    public final Context context;
    public final Metadata metadata;

    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<String>());

    private FirebaseMessaging(FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
        this.context = firebaseApp != null ? firebaseApp.getApplicationContext() : null;
        this.metadata = context != null ? new Metadata(context) : null;
    }

    /** One per default FirebaseApp, made on first use; without an initialized app it keeps topics but has no context. */
    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp app;
        try {
            app = FirebaseApp.getInstance();
        } catch (IllegalStateException notInitialized) {
            app = null;
        }
        if (instance == null || instance.firebaseApp != app) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    /** The token store of the app's preferences (a new one when the application is another). */
    public static synchronized Store getStore(Context context) {
        if (store == null || store.context != context.getApplicationContext()) {
            store = new Store(context);
        }
        return store;
    }

    public Task<Void> subscribeToTopic(String topic) {
        // Any string is kept here, null included, while the library fails for topic names outside
        // its allowed pattern.
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }

    private volatile boolean autoInitEnabled = true;

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public void setAutoInitEnabled(boolean enable) {
        // Kept only in memory here, while the library also persists the flag and starts fetching a
        // token when it is enabled.
        autoInitEnabled = enable;
    }

    public final RequestDeduplicator requestDeduplicator = new RequestDeduplicator();
    private final Executor fileIoExecutor = Executors.newSingleThreadExecutor();

    /**
     * The device's token: the stored one, else a registration made here (no Play services): its
     * answer goes through the SDK's steps the tree holds (the RPC answer's registration_id, the
     * store and the NEW_TOKEN hand-over to the app's messaging service), one request per sender.
     */
    public Task<String> getToken() {
        // Tokens are keyed by the package name here, while the library keys them by the sender id
        // of the app's Firebase options.
        final String senderId = context.getPackageName();
        String stored = getStore(context).store.getString("|T|" + senderId + "|*", null);
        // A stored token is returned however old it is, while the library registers again when a
        // token is stale or was saved under another app version.
        if (stored != null) {
            try {
                return Tasks.forResult(new JSONObject(stored).getString("token"));
            } catch (JSONException e) {
                // an unreadable entry is registered again
            }
        }
        synchronized (requestDeduplicator) {
            Task<String> inFlight = requestDeduplicator.getTokenRequests.get(senderId);
            if (inFlight != null) {
                return inFlight;
            }
            Task<String> request = Tasks.call(fileIoExecutor, () -> register(senderId))
                    .continueWith(fileIoExecutor, new CallbackAdapter(null, 0))
                    .onSuccessTask(fileIoExecutor, new TransportTask(0, this, senderId, null))
                    .continueWithTask(fileIoExecutor, new CompletionListener(0, requestDeduplicator, senderId));
            requestDeduplicator.getTokenRequests.put(senderId, request);
            return request;
        }
    }

    /** The registration answer: an instance id and a random registration for it. */
    private static Bundle register(String senderId) {
        SecureRandom random = new SecureRandom();
        byte[] instanceId = new byte[8];
        byte[] registration = new byte[96];
        random.nextBytes(instanceId);
        random.nextBytes(registration);
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        Bundle answer = new Bundle();
        answer.putString("registration_id", Base64.encodeToString(instanceId, flags) + ":" + Base64.encodeToString(registration, flags));
        return answer;
    }
}
