/*
 * Maps byte positions to playback time for a stream assumed to have constant bitrate.
 */
package player.seek;

import extractor.FrameHeader;
import extractor.LinearSeekMap;

public final class ConstantBitrateSeekMap extends LinearSeekMap implements AudioExtractor.Seeker {
    public ConstantBitrateSeekMap(long inputLength, long firstFramePosition, FrameHeader mp3Info) {
        super(mp3Info.bitrate, mp3Info.frameSize, inputLength, firstFramePosition);
    }

    @Override
    public final long getTimeUs(long position) {
        // Bitrate is treated as bits per second: 16000 bytes past the first frame at 128000 gives
        // 1000000 µs. Positions before the first frame give 0.
        return Math.max(0L, position - this.firstFramePosition) * 8 * 1000000 / this.bitrate;
    }

    @Override
    public final long getDataEndPosition() {
        return -1L;
    }
}
