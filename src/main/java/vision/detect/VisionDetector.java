/*
 * Runs detection on camera frames while keeping at most one frame waiting and one being processed.
 * submitFrame replaces any waiting frame, so older unprocessed frames are dropped. It starts work
 * only when no frame is current. processLatestFrame moves the waiting frame to current, logs its
 * size and timing, and starts asynchronous detection with success and failure listeners. Both
 * methods synchronize on the instance, so the four frame fields change together.
 */
package vision.detect;

import android.os.SystemClock;

import app.callback.DispatchCallback;

import detection.DetectionListener;
import detection.FrameMetadata;
import detection.FrameProcessor;

import detector.FrameDetector;

import com.google.android.gms.internal.mlkit_vision_common.zzkc;
import com.google.android.gms.internal.mlkit_vision_common.zzke;
import com.google.android.gms.tasks.Task;

import com.lanreto.livechat.module.friends.MultiCallback;

import imagedata.ImageFrame;

import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * T is the result type produced by the subclass's detection Task.
 */
public abstract class VisionDetector<T> implements FrameProcessor {
    public ByteBuffer currentBuffer;
    public FrameMetadata currentMetadata;
    public ByteBuffer pendingBuffer;
    public FrameMetadata pendingMetadata;

    public abstract Task<T> detectInImage(ImageFrame imageFrame);

    public final synchronized void submitFrame(ByteBuffer data, FrameMetadata frameMetadata) {
        this.pendingBuffer = data;
        this.pendingMetadata = frameMetadata;
        // Detection starts here only while idle. Otherwise the frame waits in the pending fields,
        // where a newer call can replace it.
        if (this.currentBuffer == null && this.currentMetadata == null) {
            processLatestFrame();
        }
    }

    // Moves the pending frame to current and runs detection on it
    public final synchronized void processLatestFrame() {
        // If nothing is pending, both current fields become null. A call with no pending frame
        // therefore returns the detector to idle, and the next submitFrame starts immediately.
        this.currentBuffer = this.pendingBuffer;
        this.currentMetadata = this.pendingMetadata;
        this.pendingBuffer = null;
        this.pendingMetadata = null;
        if (this.currentBuffer != null && this.currentMetadata != null) {
            FrameMetadata frameMetadata = this.currentMetadata;
            int width = frameMetadata.width;
            int height = frameMetadata.height;
            int rotation = frameMetadata.rotation;
            long startMs = SystemClock.elapsedRealtime();
            ImageFrame frame = new ImageFrame(this.currentBuffer, width, height, rotation);
            // The buffer's limit is reported as the frame's byte count.
            int byteCount = this.currentBuffer.limit();
            zzkc fType = zzkc.zzb("vision-common");
            // Passes the start time, height, width, byte count and rotation to the library's
            // vision-common logging call before detection begins.
            zzke.zza(fType, 17, 3, startMs, height, width, byteCount, rotation);
            detectAndReport(frame, frameMetadata);
        }
    }

    public final void detectAndReport(ImageFrame image, FrameMetadata frameMetadata) {
        try {
            // detectInImage can throw before it returns a Task. That case is caught below instead
            // of going to the failure listener.
            detectInImage(image).addOnSuccessListener(new MultiCallback(2, this, null, frameMetadata)).addOnFailureListener(new DispatchCallback(this, 24));
        } catch (Exception e) {
            // The cast assumes the concrete detector is a FrameDetector; any other subclass throws
            // ClassCastException here.
            FrameDetector frameDetector = (FrameDetector) this;
            Objects.toString(e);
            DetectionListener listener = frameDetector.listener;
            // The listener is optional; with none set, a synchronous failure is silently dropped.
            if (listener != null) {
                listener.onError();
            }
        }
    }
}
