/*
 * Single-method callback, so a lambda can implement it.
 */
package app.audio;

/**
 * Told by VoiceRecorder when a recording fails and is dropped.
 */
public interface RecordCallback {
    void onCancel();
}
