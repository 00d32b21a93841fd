/*
 * Both callbacks default to doing nothing, so implementers override only the ones they need.
 */
package playback;

/**
 * Hears a show video's playback: ready to play, or failed with the player's error code.
 */
public interface VideoEventListener {
    default void onPrepared() {
    }

    default void onError(int what) {
    }
}
