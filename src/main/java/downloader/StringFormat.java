/*
 * String.format pinned to Locale.ENGLISH, so numbers always use ASCII digits and a dot as the
 * decimal separator.
 */
package downloader;

import java.util.Locale;

/**
 * Formats the download code's log and error messages the same way on every device locale.
 */
public final class StringFormat {
    private StringFormat() {
    }

    public static String format(String msg, Object... args) {
        return String.format(Locale.ENGLISH, msg, args);
    }
}
