/*
 * Opens the same private preferences file, but through AppSettings' context rather than a context
 * of its own.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import settings.AppSettings;

/**
 * The chat SDK's own preferences ("chat_sdk_prefs"): the signed-in user's JID and the like.
 */
public final class Preferences {
    public static final Preferences store = new Preferences();

    private Preferences() {
    }

    public SharedPreferences sharedPreferences() {
        // Requires AppSettings.contextRef to be set and its context still alive; otherwise this
        // line throws.
        Context context = AppSettings.instance.contextRef.get();
        return context.getSharedPreferences("chat_sdk_prefs", Context.MODE_PRIVATE);
    }
}
