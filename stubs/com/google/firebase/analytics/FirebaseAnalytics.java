// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served here): an app instance id kept on the device, events counted locally, nothing sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseAnalytics {
    private static volatile FirebaseAnalytics instance;

    private final SharedPreferences preferences;

    private FirebaseAnalytics(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("firebase_analytics_standin", Context.MODE_PRIVATE);
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics(context);
                }
            }
        }
        return instance;
    }

    public Task<String> getAppInstanceId() {
        String id = preferences.getString("app_instance_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("app_instance_id", id).apply();
        }
        return Tasks.forResult(id);
    }

    /**
     * Only adds one to a per-name counter in local preferences and ignores params, unlike Firebase
     * Analytics, which records the event with its params for upload.
     */
    public void logEvent(String name, Bundle params) {
        preferences.edit().putInt("count_" + name, preferences.getInt("count_" + name, 0) + 1).apply();
    }

    public static final class Event {
        public static final String PURCHASE = "purchase";

        private Event() {
        }
    }
}
