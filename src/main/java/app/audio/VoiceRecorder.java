/*
 * Holds the state of one voice recording: the MediaRecorder, a countdown timer, a progress
 * subscription, the output file name and a start time, plus callbacks for progress and cancel.
 * stopRecording tears these down in order: timer, recorder stop and release, then subscription
 * disposal. onError deletes the partial file, tears down and reports a cancel.
 */
package app.audio;

import android.media.MediaRecorder;

import com.lanreto.livechat.MiApp;

import java.io.File;

import io.reactivex.disposables.Disposable;

public final class VoiceRecorder implements MediaRecorder.OnErrorListener {

    public AmplitudeListener callback;
    public RecordCallback listener;

    public RecordTimer timer;
    public Disposable progressSubscription;
    public MediaRecorder mediaRecorder;
    public long startTime = -1L;
    /**
     * A name relative to the app's files directory, as onError resolves it.
     */
    public String filePath;

    public final void stopRecording() {
        try {
            if (timer != null) {
                // Cancelled first so no further progress or forced-end callbacks arrive during
                // teardown.
                timer.cancel();
            }

            if (mediaRecorder != null) {
                try {
                    mediaRecorder.stop();
                } finally {
                    // Release runs even when stop throws; the exception then reaches the outer
                    // catch and is printed.
                    mediaRecorder.release();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (progressSubscription != null) {
                // The subscription is disposed even when stop() throws, for example when stopped
                // before any audio arrived.
                progressSubscription.dispose();
            }
        }
    }

    @Override
    public final void onError(MediaRecorder mediaRecorder, int what, int extra) {
        File file = new File(MiApp.instance.getFilesDir(), filePath);
        if (file.exists()) {
            file.delete();
        }
        // Teardown happens before onCancel, so the listener sees a stopped recorder.
        stopRecording();
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Immutable record of a recording's timestamp, path, channel count and paused flag.
     */
    public static final class RecordingInfo {

        public final long timestamp;
        public final String path;
        public final int channelCount;
        public final boolean paused;

        public RecordingInfo(long timestamp, String path, int channelCount, boolean paused) {
            this.timestamp = timestamp;
            this.path = path;
            this.channelCount = channelCount;
            this.paused = paused;
        }

    }

}
