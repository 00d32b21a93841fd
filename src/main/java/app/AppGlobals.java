/*
 * Holds process-wide static state shared across the app: an application Context plus flags for
 * initialization and debug mode.
 */
package app;

import android.annotation.SuppressLint;
import android.content.Context;

public final class AppGlobals {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static boolean isInitialized;

    public static boolean debugMode;
}
