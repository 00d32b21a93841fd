package android.support.v4.media;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * The app's small static helpers: a fragment transaction and a string builder start.
 */
public final class a_2 {
    private a_2() {
    }

    /** A new transaction on the manager (both arguments are the same manager). */
    public static FragmentTransaction a(FragmentManager manager, FragmentManager same) {
        return manager.beginTransaction();
    }

    /** A builder holding first followed by second. */
    public static StringBuilder f(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}
