// Stand-in for Firebase Messaging's token store (not served here): tokens kept in the preferences file the SDK uses, each as JSON.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Store {
    static final String PREFERENCES = "com.google.android.gms.appid";

    public final SharedPreferences store;
    public final Context context;

    public Store(Context context) {
        this.context = context.getApplicationContext();
        // Opens the preferences only; the Firebase SDK's constructor also checks its no-backup
        // marker file and clears the stored tokens after a restore.
        this.store = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static class Token {
        private static final String KEY_TOKEN = "token";
        private static final String KEY_APP_VERSION = "appVersion";
        private static final String KEY_TIMESTAMP = "timestamp";

        public final String token;

        Token(String token) {
            this.token = token;
        }

        /** The token, its time and the app version as JSON; null when they cannot be encoded. */
        public static String encode(String token, long timestamp, String appVersion) {
            try {
                JSONObject json = new JSONObject();
                json.put(KEY_TOKEN, token);
                json.put(KEY_APP_VERSION, appVersion);
                json.put(KEY_TIMESTAMP, timestamp);
                return json.toString();
            } catch (JSONException e) {
                Log.w("FirebaseMessaging", "Failed to encode token: " + e);
                return null;
            }
        }
    }
}
