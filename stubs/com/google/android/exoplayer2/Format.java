// Stand-in for ExoPlayer's Format (ExoPlayer is not served): a track's sample MIME type only.
package com.google.android.exoplayer2;

public final class Format {
    public final String sampleMimeType;

    public Format(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
