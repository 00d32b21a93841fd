// Stand-in for ExoPlayer's MediaPeriod (ExoPlayer is not served): a period's prepared callback only.
package com.google.android.exoplayer2.source;

public interface MediaPeriod {
    interface Callback {
        void onPrepared(MediaPeriod mediaPeriod);
    }
}
