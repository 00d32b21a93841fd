// Stand-in for ExoPlayer's TrackGroup (ExoPlayer is not served): the formats of one group of tracks.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

public final class TrackGroup {
    public final int length;
    public final Format[] formats;

    public TrackGroup(Format... formats) {
        // ExoPlayer asserts at least one format; this stub accepts none.
        this.formats = formats;
        this.length = formats.length;
    }
}
