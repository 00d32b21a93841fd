// Stand-in for ExoPlayer's SampleQueue (ExoPlayer is not served): holds the upstream format once the extractor has given it.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

public class SampleQueue {
    private Format upstreamFormat;

    public void format(Format format) {
        this.upstreamFormat = format;
    }

    /** Null until the extractor has given the track's format. */
    public Format getFormat() {
        return upstreamFormat;
    }
}
