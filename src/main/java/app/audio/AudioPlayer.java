/*
 * Plays one message's audio file at a time through Android's MediaPlayer and keeps the message
 * being played and a listener told about start, stop and error. play works as a toggle: called
 * again for the message already playing, it only stops; otherwise it stops any other playback,
 * marks the new message seen, and prepares and starts it synchronously. CompletionListener and
 * ErrorListener feed the end of playback and failures back into stop and release, which clear the
 * player, listener and message and reset the seen flag.
 */
package app.audio;

import android.media.MediaPlayer;

import java.io.File;
import java.io.FileInputStream;

import app.message.TimestampedMessage;

public final class AudioPlayer {

    public MediaPlayer mediaPlayer = null;
    public PlaybackListener listener = null;
    public TimestampedMessage current = null;
    /**
     * Length in milliseconds from MediaPlayer.getDuration; reset to 0 on stop and on failure.
     */
    public long duration = 0;

    public final boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public final void stop() {
        // The listener is told before release, because release nulls it.
        if (listener != null) {
            listener.onStop();
        }
        release();
        duration = 0;
    }

    public final void release() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (current != null) {
                // Undoes the seen flag that play sets, so only the message being played is marked.
                current.seen = false;
            }
            listener = null;
            current = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void play(TimestampedMessage message, PlaybackListener listener, String fullPath) {
        // Matches by equals, so an equal message object counts as the one playing.
        boolean usePlayingAudio = isPlaying() && message.equals(current);

        if (usePlayingAudio) {
            stop();
        } else {
            if (isPlaying()) {
                stop();
            }
            this.listener = listener;
            current = message;
            current.seen = true;
            try {
                File file = new File(fullPath);
                FileInputStream fis = new FileInputStream(file);
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(fis.getFD());
                mediaPlayer.setOnCompletionListener(new CompletionListener(this));
                mediaPlayer.setOnErrorListener(new ErrorListener(this));
                mediaPlayer.setLooping(false);
                // prepare blocks until the source is ready and must come before start.
                mediaPlayer.prepare();
                mediaPlayer.start();
                long length = mediaPlayer.getDuration();
                // onStart runs before duration is assigned, so inside it duration still holds the
                // earlier value.
                if (this.listener != null) {
                    this.listener.onStart();
                }
                duration = length;
            } catch (Exception e) {
                // The listener is reported to before release clears it.
                if (this.listener != null) {
                    this.listener.onError();
                }
                release();
                duration = 0;
            }
        }
    }

}
