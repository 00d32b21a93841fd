/*
 * Converts a fixed item size from dp to pixels for image loading.
 */
package com.lanreto.livechat.support.mvvm.utility;

import android.content.res.Resources;

/**
 * Image sizes the bindings load at.
 */
public final class ImageHelper {

    private ImageHelper() {
    }

    /** The side of a sticker or filter item in the camera's material list: 56 dp in pixels. */
    public static int getFilterItemSize() {
        // Uses the system display density: 56 dp gives 168 px at density 3.0 and 84 px at 1.5.
        return Math.round(56 * Resources.getSystem().getDisplayMetrics().density);
    }
}
