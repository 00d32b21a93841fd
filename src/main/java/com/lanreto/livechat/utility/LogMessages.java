/*
 * Thin wrappers over android.util.Log: messages go out at debug level, throwables at warn, or at
 * error through logError, and logException is the same as log(Throwable).
 */
package com.lanreto.livechat.utility;

import android.util.Log;

/**
 * The app's debug log lines under the "VideoChat" tag; format gives the text such a line carries.
 */
public final class LogMessages {

    public static final String TAG = "VideoChat";

    private LogMessages() {
    }

    public static String format(String message) {
        // String.valueOf turns a null message into "null", so a log call never receives a null
        // string.
        return String.valueOf(message);
    }

    public static void log(String message) {
        Log.d(TAG, format(message));
    }

    public static void log(Throwable error) {
        Log.w(TAG, String.valueOf(error), error);
    }

    public static void logException(Throwable error) {
        log(error);
    }

    public static void logError(Throwable error) {
        Log.e(TAG, String.valueOf(error), error);
    }
}
