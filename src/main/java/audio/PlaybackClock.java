/*
 * Base sink holding the playback timing state for subclasses, where -1 means unset; resume moves
 * the time base forward by the paused span and wakes waiting threads.
 */
package audio;

import media.audio.EncodedBuffer;
import media.audio.SampleSink;

import app.io.Logger2;

public class PlaybackClock implements SampleSink {
    public final Logger2 logger = new Logger2(this.getClass().getSimpleName());
    public long firstPtsUs = -1;
    public long baseTimeUs = -1;
    public long pauseStartUs = -1;

    public final synchronized void resume() {
        if (pauseStartUs != -1) {
            if (baseTimeUs != -1) {
                // pauseStartUs must be a System.nanoTime()/1000 timestamp; paused at 10,000,000 µs
                // and resumed at 12,000,000 shifts baseTimeUs 2,000,000 µs later.
                baseTimeUs = System.nanoTime() / 1000 - pauseStartUs + baseTimeUs;
            }
            pauseStartUs = -1;
            this.notifyAll();
        }
    }

    @Override
    public void onSample(EncodedBuffer data) {

    }
}
