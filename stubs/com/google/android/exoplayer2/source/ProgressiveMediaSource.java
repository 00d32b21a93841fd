// Stand-in for ExoPlayer's ProgressiveMediaSource (ExoPlayer is not served): the timeline values it keeps and the last timeline it published.
package com.google.android.exoplayer2.source;

public class ProgressiveMediaSource {
    public long durationUs;
    public boolean seekable;
    public boolean live;
    public SinglePeriodTimeline timeline;
    public Object manifest;

    public void publishTimeline(SinglePeriodTimeline timeline, Object manifest) {
        this.timeline = timeline;
        this.manifest = manifest;
    }
}
