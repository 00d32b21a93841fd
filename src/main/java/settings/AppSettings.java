/*
 * A single shared holder whose fields are written from outside. Its metadata Bundle is read and
 * merged under the instance's lock. Every service getter reads the key xmpp_help_service from that
 * bundle, so they all return the same value and stay null until it is set.
 */
package settings;

import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * The app's process-wide settings: the application context, the metadata bundle (stored
 * preferences or the manifest's meta-data, later merged with the server's component info) and the
 * build values that MiApp fills in at start.
 */
public final class AppSettings {
    public static final AppSettings instance = new AppSettings();
    /**
     * INSTANCE, settings, current and session all refer to the same object as instance.
     */
    public static final AppSettings INSTANCE = instance;
    public static final AppSettings settings = instance;
    public static final AppSettings current = instance;
    public static final AppSettings session = instance;

    /**
     * Weak, so the settings never keep the context alive; readers must handle a cleared reference.
     */
    public WeakReference<Context> contextRef;
    public Bundle metaData;
    public String packageName;
    public int versionCode;
    public String resourceName;
    public String userId;

    private AppSettings() {
    }

    /** Merges the given values (the xmpp_* component services) into the metadata. */
    public synchronized void update(Bundle bundle) {
        // A null bundle is ignored, and the first merge creates the metadata bundle.
        if (bundle == null) {
            return;
        }
        if (metaData == null) {
            metaData = new Bundle();
        }
        // putAll overwrites keys already present, so later values win.
        metaData.putAll(bundle);
    }

    public synchronized String getString(String key) {
        // Null when there is no metadata yet, or when the key is missing or does not hold a
        // string.
        return metaData == null ? null : metaData.getString(key);
    }

    /** The help service account, which chats and notifications show as the official account. */
    public String getServiceJid() {
        return getString("xmpp_help_service");
    }

    public String getOfficialJid() {
        return getServiceJid();
    }

    public String getSupportJid() {
        return getServiceJid();
    }

    public String getServiceNumber() {
        return getServiceJid();
    }

    /**
     * The help service account again: chats with it open the help screen, and it is left out of
     * online-status lookups like the pay-help service.
     */
    public String getJid() {
        return getServiceJid();
    }

    public String getSelfJid() {
        return getServiceJid();
    }

    /** The signed-in user's id; null until the session sets it. */
    public String getUserId() {
        return userId;
    }

    /**
     * The help service's conversation (a chat thread is stored under its peer's jid), which the
     * conversation list loads before it lists the stored conversations.
     */
    public String getThreadId() {
        return getServiceJid();
    }
}
