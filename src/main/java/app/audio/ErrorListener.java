/*
 * On a MediaPlayer error, reports onError to the player's listener, releases the player and zeroes
 * its duration.
 */
package app.audio;

import android.media.MediaPlayer;

public final class ErrorListener implements MediaPlayer.OnErrorListener {

    public final AudioPlayer player;

    public ErrorListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if (player.listener != null) {
            player.listener.onError();
        }
        // The listener is read first, because release nulls it; false reports the error as
        // unhandled.
        player.release();
        player.duration = 0;
        return false;
    }

}
