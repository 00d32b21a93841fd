// Stand-in for ExoPlayer's SinglePeriodTimeline (ExoPlayer is not served): one period and one window, as the source publishes them.
package com.google.android.exoplayer2.source;

/**
 * Unlike ExoPlayer's SinglePeriodTimeline, which extends Timeline, this stub only holds values and
 * offers no window or period lookups.
 */
public final class SinglePeriodTimeline {
    public final long periodDurationUs;
    public final long windowDurationUs;
    public final long windowPositionInPeriodUs;
    public final long windowDefaultStartPositionUs;
    public final boolean isSeekable;
    public final boolean isDynamic;
    public final boolean isLive;

    public SinglePeriodTimeline(long periodDurationUs, long windowDurationUs, long windowPositionInPeriodUs, long windowDefaultStartPositionUs, boolean isSeekable, boolean isDynamic, boolean isLive) {
        this.periodDurationUs = periodDurationUs;
        this.windowDurationUs = windowDurationUs;
        this.windowPositionInPeriodUs = windowPositionInPeriodUs;
        this.windowDefaultStartPositionUs = windowDefaultStartPositionUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.isLive = isLive;
    }
}
