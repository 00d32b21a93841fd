package androidx.constraintlayout.motion.widget;

import android.os.Bundle;

/**
 * The app's bundle helper.
 */
public final class e_2 {
    private e_2() {
    }

    /** A bundle with one string entry. */
    public static Bundle b(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
