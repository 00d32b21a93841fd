// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, not served here): topic subscriptions kept on the device, nothing sent; the app's context, metadata and token store come from the default FirebaseApp once it is initialized.
package com.google.firebase.messaging;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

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

    /** Made on first use, for the default FirebaseApp if it is initialized by then; without one it keeps topics but has no context. */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            FirebaseApp app;
            try {
                app = FirebaseApp.getInstance();
            } catch (IllegalStateException notInitialized) {
                app = null;
            }
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    public static synchronized Store getStore(Context context) {
        if (store == null) {
            store = new Store(context);
        }
        return store;
    }

    public Task<Void> subscribeToTopic(String topic) {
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
        autoInitEnabled = enable;
    }
}
