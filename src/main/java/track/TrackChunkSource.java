/*
 * Chunk source tied to one track of a manifest. Its nested factory builds a source from the
 * manifest, the chosen indices, the track selection, timing and caption options. selectTrack
 * points the source at a manifest track and index.
 */
package track;

import chunk.ChunkSource;
import manifest.TrackManifest;
import upstream.LoadErrorReporter;
import upstream.TransferObserver;

public interface TrackChunkSource extends ChunkSource {

    public interface ChunkSourceFactory {
        StreamChunkSource createChunkSource(LoadErrorReporter errorReporter, TrackManifest manifestTrack, int adaptiveTrackIndex, int[] variantIndices, com.google.android.exoplayer2.trackselection.c_2 trackSelection, int trackType, long startTimeUs, boolean enableEventMessageTrack, boolean enableCea608Track, CaptionHandler.TrackCaptionHandler closedCaptionFormat, TransferObserver transferListener);
    }

    void selectTrack(TrackManifest manifestTrack, int trackIndex);
}
