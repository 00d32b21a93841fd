/*
 * Two-method callback; implementers must handle both the countdown and the forced end.
 */
package app.audio;

/**
 * Told by VoiceRecorder's timer how many seconds a recording has left, and when the time limit
 * ends it.
 */
public interface AmplitudeListener {
    void OnRecordProgress(int secondsLeft);

    void onForceEndRecording();
}
