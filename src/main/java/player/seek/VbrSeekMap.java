/*
 * Converts between stream positions and playback times by linear interpolation over two matching
 * lookup tables. getTimeUs maps from timesUs onto positions, and getSeekPoints maps the other way.
 * Values in positions are treated as milliseconds, and its last entry sets the duration.
 */
package player.seek;

import android.util.Pair;

import extractor.SeekMap;
import extractor.SeekPoint;
import mediautil.MediaUtil;
import timing.TimeUnits;

public final class VbrSeekMap implements AudioExtractor.Seeker {
    public final long[] timesUs;
    public final long lastSampleUs;
    public final long[] positions;

    public VbrSeekMap(long[] timesUs, long[] positions) {
        this.timesUs = timesUs;
        this.positions = positions;
        // Reads the final positions entry, so positions must not be empty.
        this.lastSampleUs = TimeUnits.msToUs(positions[positions.length - 1]);
    }

    // Linearly interpolates value from the fromValues table onto the toValues table.
    public static Pair<Long, Long> interpolate(long value, long[] fromValues, long[] toValues) {
        // If no next entry exists, the pair at the found index is returned unchanged. Otherwise
        // the result keeps the input and linearly interpolates the output: with from
        // {0,1000,2000}, to {0,500,1500}, value 1500 and index 1, the fraction 0.5 gives 1000.
        int index = MediaUtil.searchFloor(fromValues, value, true);
        long fromFloor = fromValues[index];
        long toFloor = toValues[index];
        int nextIndex = index + 1;
        if (nextIndex == fromValues.length) {
            return Pair.create(Long.valueOf(fromFloor), Long.valueOf(toFloor));
        }
        long fromNext = fromValues[nextIndex];
        // Equal neighbours give a fraction of 0, which avoids dividing by zero.
        double fraction = fromNext == fromFloor ? 0.0 : ((double) value - fromFloor) / (fromNext - fromFloor);
        return Pair.create(Long.valueOf(value), Long.valueOf(((long) (fraction * (toValues[nextIndex] - toFloor))) + toFloor));
    }

    @Override
    public final long getTimeUs(long position) {
        return TimeUnits.msToUs(interpolate(position, this.timesUs, this.positions).second);
    }

    @Override
    public final long getDataEndPosition() {
        return -1L;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        long limit = this.lastSampleUs;
        // The requested time is clamped to 0 through lastSampleUs before the ms conversion. The
        // single resulting point serves as both seek points.
        Pair<Long, Long> interpolate = interpolate(TimeUnits.usToMs(MediaUtil.constrain(timeUs, 0L, limit)), this.positions, this.timesUs);
        SeekPoint seekPoint = new SeekPoint(TimeUnits.msToUs(interpolate.first), interpolate.second);
        return new SeekMap.SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final long getDurationUs() {
        return this.lastSampleUs;
    }
}
