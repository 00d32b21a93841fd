/*
 * Logs through android.util.Log under one tag. minLevel is fixed at construction from
 * AppGlobals.isInitialized, and warn logs with either value.
 */
package app.io;

import android.util.Log;

import app.AppGlobals;

public final class Logger2 {

    public final int minLevel = AppGlobals.isInitialized
            ? 1
            : 3;

    public final String tag;

    public Logger2(String tag) {
        this.tag = tag;
    }

    public final void warn(String msg) {
        if (minLevel <= 3) {
            Log.w(tag, msg);
        }
    }

    public final void error(String msg) {
        Log.e(tag, msg);
    }
}
