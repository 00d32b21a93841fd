// Stand-in for ExoPlayer's TrackGroupArray (ExoPlayer is not served): a period's track groups.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    public final int length;
    public final TrackGroup[] trackGroups;

    public TrackGroupArray(TrackGroup... trackGroups) {
        this.trackGroups = trackGroups;
        this.length = trackGroups.length;
    }
}
