// Stand-in for ExoPlayer's SeekMap (ExoPlayer is not served): the duration and seekability a stream's extractor found.
package com.google.android.exoplayer2.extractor;

public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();
}
