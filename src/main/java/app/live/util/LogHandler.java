/*
 * Runs a WebRTC log session on a dedicated handler thread, driven by message codes. Code 16
 * appends a log line to the logger's buffer and flushes once the buffer grows large, and 17
 * flushes once a second and reschedules itself. Code 18 samples the current session's
 * peer-connection stats into the stats file and repeats. Code 19 ends the session: it flushes,
 * clears the queue, zips the named log folder, starts uploads of the pending logs recorded in the
 * logger's preferences, and quits the thread.
 */
package app.live.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.lanreto.apprtc.PeerConnectionClient;
import com.lanreto.livechat.MiApp;

import java.io.File;
import java.util.Map;

import org.webrtc.PeerConnection;

import androidx.appcompat.widget.StringHelpers;
import app.call.CallManager;
import app.call.StatsCallback;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDetach;
import io.reactivex.schedulers.Schedulers;
import app.remote.FileUploadMapper;
import app.remote.RemoteRequests;
import app.remote.RequestFactory;

public final class LogHandler extends Handler {
    public final WebrtcFileLogger logger;
    public final HandlerThread thread;

    public LogHandler(final WebrtcFileLogger logger, final Looper looper, final HandlerThread thread) {
        super(looper);
        this.logger = logger;
        this.thread = thread;
    }

    @Override
    public final void handleMessage(final Message message) {
        final int what = message.what;
        final WebrtcFileLogger logger = this.logger;

        if (what == 16) {
            try {
                final String str = (String) message.obj;
                logger.buffer.append(str);

                // A line without a trailing newline gets one, so entries stay on separate lines.
                boolean endsWithNewLine = str.endsWith("\n");
                final StringBuilder buffer = logger.buffer;
                try {
                    if (!endsWithNewLine) {
                        buffer.append("\n");
                    }

                    // Above 65536 characters the buffer is written out at once, and the periodic
                    // flush timer is restarted so the next timed flush comes a full second later.
                    if (buffer.length() > 65536) {
                        WebrtcFileLogger.flushToFile(logger);
                        removeMessages(17);
                        sendEmptyMessageDelayed(17, 1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (what != 17) {
            if (what == 18) {
                VideoCallManager manager = VideoCallManager.INSTANCE;
                FileLogWriter writer = new FileLogWriter(logger);
                // StatsCallback hands the report through StringResultWrapper to FileLogWriter,
                // which appends it to the stats file; any missing link skips this sample.
                CallManager session = manager.rtcClient;
                if (session != null) {
                    StringResultWrapper formatter = new StringResultWrapper(writer);
                    PeerConnectionClient client = session.chatClient;
                    if (client != null) {
                        PeerConnection peerConnection = client.peerConnection;
                        if (peerConnection != null) {
                            peerConnection.getStats(new StatsCallback(session, formatter));
                        }
                    }
                }
                // Stats sampling reschedules itself even when there is no session, so polling
                // continues until message 19 clears the queue.
                // The sampling interval is the collection property's interval, taken as seconds.
                sendEmptyMessageDelayed(18, logger.collectionProperty.uploadInterval * 1000L);
            } else if (what == 19) {
                // The last flush must come before the queue is cleared, because clearing drops the
                // pending 17 and 18 messages that keep those loops running.
                WebrtcFileLogger.flushToFile(logger);
                removeCallbacksAndMessages(null);
                WebrtcFileLogger.zipLogFolder((String) message.obj);

                // Each entry maps a log folder path to the call-info JSON that WebrtcLogUploader
                // parses. For key /a/log1 the upload file is /a/log1.zip, zipped now if only the
                // folder exists; the entry is dropped if neither exists.
                for (final Map.Entry<String, ?> entry : WebrtcFileLogger.getPreferences().getAll().entrySet()) {
                    String key = entry.getKey();
                    final File file = new File(StringHelpers.concat(key, ".zip"));
                    if (!file.exists()) {
                        if (!new File(key).exists()) {
                            WebrtcFileLogger.getPreferences().edit().remove(key).apply();
                            continue;
                        }
                        WebrtcFileLogger.zipLogFolder(key);
                    }

                    // A key already in LiveLoggerUploading has an upload in progress and is
                    // skipped. commit writes the mark synchronously before the upload starts, and
                    // UploadErrorHandler removes it on failure so a later pass retries.
                    if (MiApp.instance.getSharedPreferences("LiveLoggerUploading", 0).contains(key)) {
                        continue;
                    }

                    MiApp.instance.getSharedPreferences("LiveLoggerUploading", 0).edit().putInt(key, 0).commit();

                    final String s3 = (String) entry.getValue();
                    int defaultType = RequestFactory.DEFAULT_TYPE;
                    Observable uploadObservable = RemoteRequests.fetchWith("log_file_upload", new FileUploadMapper(file));
                    Scheduler scheduler = Schedulers.io();
                    // The upload and its callbacks run on the io scheduler, not on this thread, so
                    // quitSafely below does not cut them off.
                    Observable scheduledUpload = uploadObservable.subscribeOn(scheduler).observeOn(scheduler);
                    new ObservableDetach<>(scheduledUpload).subscribe(new WebrtcLogUploader(logger, s3, key, file), new UploadErrorHandler(logger, key), Functions.EMPTY_ACTION);
                }

                thread.quitSafely();
            }
        } else {
            WebrtcFileLogger.flushToFile(logger);
            sendEmptyMessageDelayed(17, 1000);
        }
    }
}
