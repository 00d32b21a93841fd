/*
 * Keeps one shared instance holding a weak reference to a context, and opens the private
 * preferences file from that context each time it is asked.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

/**
 * The chat SDK's preferences ("chat_sdk_prefs"). MiApp sets the context; when it holds more than
 * one entry, MiApp uses them in place of the manifest's meta-data.
 */
public final class PreferenceStore {
    public static final PreferenceStore instance = new PreferenceStore();

    /**
     * Weak, so this reference never keeps the context alive; it is a plain public field that
     * outside code writes.
     */
    public WeakReference<Context> contextRef;

    /** Null while no context has been set or after it is gone. */
    public final SharedPreferences getPreferences() {
        Context context = contextRef != null ? contextRef.get() : null;
        if (context == null) {
            return null;
        }
        // The platform caches SharedPreferences by file name, so repeated calls return the same
        // object cheaply.
        return context.getSharedPreferences("chat_sdk_prefs", Context.MODE_PRIVATE);
    }
}
