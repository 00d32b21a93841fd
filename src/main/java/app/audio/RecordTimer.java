/*
 * Counts down a 60-second recording limit in one-second ticks, reporting the seconds left and, at
 * the end, 0 and a forced end.
 */
package app.audio;

import android.os.CountDownTimer;

public final class RecordTimer extends CountDownTimer {

    public final VoiceRecorder recorder;

    public RecordTimer(VoiceRecorder recorder) {
        // 60000 ms total with a tick every 1000 ms.
        super(60000L, 1000);
        this.recorder = recorder;
    }

    @Override
    public final void onFinish() {
        if (recorder.callback != null) {
            recorder.callback.OnRecordProgress(0);
            recorder.callback.onForceEndRecording();
        }
    }

    /**
     * Integer division truncates, so a tick with 59400 ms left reports 59.
     */
    @Override
    public final void onTick(long millis) {
        // remaining whole seconds
        int seconds = (int) (millis / 1000);
        if (recorder.callback != null) {
        	recorder.callback.OnRecordProgress(seconds);
        }
    }

}
