/*
 * Builds a fresh Bundle holding a single string under key; a null value is stored as null.
 */
package androidx.constraintlayout.motion.widget;

import android.os.Bundle;

/**
 * The app's bundle helper.
 */
public final class Bundles {
    private Bundles() {
    }

    /** A bundle with one string entry. */
    public static Bundle withString(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
