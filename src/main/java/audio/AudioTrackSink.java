/*
 * Plays PCM samples on an AudioTrack in step with their presentation timestamps, using the timing
 * fields inherited from PlaybackClock. Each sample waits while paused, sleeps until its due time
 * measured from the first sample, then copies its bytes into the track.
 */
package audio;

import android.media.AudioTrack;
import android.media.MediaCodec;
import android.os.SystemClock;

import media.audio.EncodedBuffer;

import app.io.Logger2;

import java.nio.Buffer;

public final class AudioTrackSink extends PlaybackClock {

    public final Logger2 logger2 = new Logger2(AudioTrackSink.class.getSimpleName());
    public final boolean enabled = true;

    /**
     * Must be set before playback; while it is null, samples are still timed but then dropped with
     * an error log.
     */
    public AudioTrack mAudioTrack;

    @Override
    public final void onSample(EncodedBuffer buffer) {
        // 如果暂停了，则等待
        synchronized (this) {
            if (pauseStartUs > 0) {
                try {
                    // Blocks until resume calls notifyAll; an interrupt is printed and the sample
                    // carries on.
                    this.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        long systemClockTime = System.nanoTime() / 1000; // 当前系统运行时间
        long playTimeUs; // 应该播放的时间，这个播放时间和系统时间相关，表示这一帧应该在哪一个时刻播放
        MediaCodec.BufferInfo bufferInfo = buffer.info;
        if (firstPtsUs == -1) {
            firstPtsUs = bufferInfo.presentationTimeUs;
            baseTimeUs = systemClockTime;   // 以当前系统运行时间为基准
            playTimeUs = baseTimeUs;
        } else {
            // Example: first pts 1,000,000 µs seen at clock 5,000,000 µs; a sample with pts
            // 1,020,000 is due at 5,020,000, so at clock 5,005,000 it sleeps 15 ms.
            playTimeUs = baseTimeUs + (bufferInfo.presentationTimeUs - firstPtsUs);
        }
        long sleepMs = (playTimeUs - systemClockTime) / 1000;  //还有多久才到播放时间。 us / 1000 = ms
        if (sleepMs > 0) {
            SystemClock.sleep(sleepMs);
        }

        // write to audio track
        if (null == mAudioTrack) {
            logger2.error("mAudioTrack is null");
            return;
        }
        if (!enabled) {
            return;
        }
        // 把数据给audioTrack
        if (null != buffer.data) {
            if (bufferInfo.size > 0) {
                // Reading starts at the sample's offset and copies exactly info.size bytes.
                byte[] buf = new byte[bufferInfo.size];
                ((Buffer) buffer.data).position(bufferInfo.offset);
                buffer.data.get(buf);
                try {
                    mAudioTrack.write(buf, 0, bufferInfo.size);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Stops and releases the AudioTrack (when recording stops). */
    public final void release() {
        // After release, later samples meet the null check in onSample and are dropped; a failing
        // stop is only printed, so release still runs.
        if (mAudioTrack != null) {
            try {
                mAudioTrack.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAudioTrack.release();
            mAudioTrack = null;
        }
    }
}
