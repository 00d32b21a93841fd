// Stand-in for ExoPlayer's ProgressiveMediaPeriod (ExoPlayer is not served): the preparation state that androidx.activity.PostedTasks case 6 completes.
package com.google.android.exoplayer2.source;

import android.os.ConditionVariable;

import com.google.android.exoplayer2.extractor.SeekMap;

public class ProgressiveMediaPeriod implements MediaPeriod {
    public SeekMap seekMap;
    public boolean released;
    public boolean prepared;
    public boolean buffersBuilt;
    public SampleQueue[] sampleBuffers = new SampleQueue[0];
    public final ConditionVariable loadCondition = new ConditionVariable();
    public long durationUs;
    public boolean hasAudioOrVideo;
    public int dataType;
    public long contentLength = -1L;
    public PreparedState trackState;
    public Object listener;
    public MediaPeriod.Callback callback;

    /** What preparation found: the seek map, the tracks and which of them are audio or video. */
    public static final class PreparedState {
        public final SeekMap seekMap;
        public final TrackGroupArray tracks;
        public final boolean[] trackIsAudioVideoFlags;

        public PreparedState(SeekMap seekMap, TrackGroupArray tracks, boolean[] trackIsAudioVideoFlags) {
            this.seekMap = seekMap;
            this.tracks = tracks;
            this.trackIsAudioVideoFlags = trackIsAudioVideoFlags;
        }
    }
}
