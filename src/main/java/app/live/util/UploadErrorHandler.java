/*
 * Handles a failed log upload by clearing its key from the LiveLoggerUploading preferences with a
 * synchronous commit, so the next end-of-session pass in LogHandler uploads that log again.
 */
package app.live.util;

import android.util.Log;

import com.lanreto.livechat.MiApp;

import io.reactivex.functions.Consumer;

public final class UploadErrorHandler implements Consumer {
    public final WebrtcFileLogger logger;
    public final String key;

    public UploadErrorHandler(final WebrtcFileLogger logger, final String key) {
        this.logger = logger;
        this.key = key;
    }

    @Override
    public final void accept(final Object o) throws Exception {
        final Throwable t = (Throwable) o;
        Log.getStackTraceString(t);
        MiApp.instance.getSharedPreferences("LiveLoggerUploading", 0).edit().remove(key).commit();
    }
}
