/*
 * Two static one-line helpers. One starts a FragmentTransaction on the first manager and ignores
 * the second argument. The other returns a StringBuilder pre-filled with two strings in order.
 */
package android.support.v4.media;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * The app's small static helpers: a fragment transaction and a string builder start.
 */
public final class SmallHelpers {
    private SmallHelpers() {
    }

    /** A new transaction on the manager (both arguments are the same manager). */
    public static FragmentTransaction beginTransaction(FragmentManager manager, FragmentManager same) {
        return manager.beginTransaction();
    }

    /** A builder holding first followed by second. */
    public static StringBuilder builderOf(String first, String second) {
        // A null argument is appended as the four characters null, so builderOf(null, "x") holds
        // nullx.
        return new StringBuilder().append(first).append(second);
    }
}
