/*
 * Routes MediaPlayer's end of playback to AudioPlayer.stop, which tells its listener onStop and
 * releases everything.
 */
package app.audio;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final AudioPlayer player;

    public CompletionListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        player.stop();
    }

}
