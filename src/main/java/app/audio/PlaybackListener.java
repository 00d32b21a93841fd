package app.audio;

/**
 * Playback callbacks for one play call; dropped after stop or error.
 */
public interface PlaybackListener {

    /**
     * Triggered when playback is about to stop.
     */
    void onStop();

    /**
     * Triggered after playback has started.
     */
    void onStart();

    /**
     * Triggered when an error occurs.
     */
    void onError();

}
