// Stand-in for Firebase Messaging's broadcast processor (not served here): hands an intent to the app's own messaging service, when the app declares one.
package com.google.firebase.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FcmBroadcastProcessor {
    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    static final int SUCCESS = -1;
    static final int ERROR_NOT_FOUND = 404;
    static final int ERROR_SECURITY_EXCEPTION = 401;
    static final int ERROR_ILLEGAL_STATE_EXCEPTION = 402;

    private final Context context;

    public FcmBroadcastProcessor(Context context) {
        this.context = context;
    }

    /** The service is started with the intent wrapped; the task holds SUCCESS or the reason it could not be. */
    public Task<Integer> process(Intent intent) {
        Intent serviceIntent = new Intent(ACTION_MESSAGING_EVENT);
        serviceIntent.setPackage(context.getPackageName());
        serviceIntent.putExtra("wrapped_intent", intent);
        try {
            ComponentName started = context.startService(serviceIntent);
            return Tasks.forResult(started != null ? SUCCESS : ERROR_NOT_FOUND);
        } catch (SecurityException e) {
            return Tasks.forResult(ERROR_SECURITY_EXCEPTION);
        } catch (IllegalStateException e) {
            // This result is returned as is, while on Android O and later the library may then
            // bind to the service instead.
            return Tasks.forResult(ERROR_ILLEGAL_STATE_EXCEPTION);
        }
    }
}
