/*
 * Static utilities that share one piece of state, the notified set. neverRemindVersions parses the
 * stored string set into version numbers and skips what does not parse. notifiedVersions and
 * markNotified read and add to the in-memory set under that set's own lock. The other helpers are
 * stateless: an intent, a list copy, a log line and a file digest.
 */
package androidx.activity;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.config2.ConfigurationStore;

/**
 * The app's small static helpers: a view intent, list copies, upgrade reminder sets, billing log
 * lines and a file digest.
 */
public final class MiscHelpers {
    /** Versions whose upgrade notification was posted in this process. */
    private static final Set<Integer> notified = new HashSet<>();

    /** Opens the url in whatever app views it (the store or a browser). */
    public static Intent viewIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the intent be started from a context that is not an activity, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** A copy of the list (an empty list for null). */
    public static <T> List<T> copyOf(Collection<T> list) {
        // The copy is shallow. Elements are shared, but adding to or removing from the returned
        // list never touches the argument.
        return list == null ? new ArrayList<T>() : new ArrayList<T>(list);
    }

    /** The versions the user chose never to be reminded of ("versions_never_remind"). */
    public static Set<Integer> neverRemindVersions() {
        Set<Integer> versions = new HashSet<>();
        Set<String> stored = ConfigurationStore.getInstance().readStringSet("versions_never_remind");
        if (stored != null) {
            for (String version : stored) {
                try {
                    // trim tolerates surrounding spaces, so " 42 " becomes 42. An entry that still
                    // does not parse is dropped without affecting the rest.
                    versions.add(Integer.valueOf(version.trim()));
                } catch (NumberFormatException ignored) {
                    // Not a version number.
                }
            }
        }
        return versions;
    }

    /** The versions already notified in this process. */
    public static Set<Integer> notifiedVersions() {
        synchronized (notified) {
            // Returning a copy lets callers iterate without holding the lock while markNotified
            // adds.
            return new HashSet<>(notified);
        }
    }

    /** Records that the upgrade to this version was notified. */
    public static void markNotified(int versionCode) {
        synchronized (notified) {
            // Adding a version twice leaves a single entry.
            notified.add(versionCode);
        }
    }

    /** A billing log line: the failure reason, the operation and the result. */
    public static String billingLogLine(int reason, int operation, Object result) {
        // Example: billingLogLine(3, 1, "ok") gives billing reason=3 operation=1 result=ok; a null
        // result prints as null.
        return "billing reason=" + reason + " operation=" + operation + " result=" + result;
    }

    /** The hex MD5 of the file's bytes; null when it cannot be read. */
    public static String md5Hex(File file) {
        // try-with-resources closes the stream on both the success return and the null return.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Reads in 8192-byte chunks, so large files are hashed without being loaded whole.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking with 0xff keeps a negative byte to two hex digits, so byte -1 becomes
                // ff. MD5's 16 bytes give 32 lowercase characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
