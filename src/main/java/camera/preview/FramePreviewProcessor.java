package camera.preview;

import vision.detect.CameraPreviewCallback;
import vision.detect.VisionDetector;

import android.annotation.SuppressLint;
import android.hardware.Camera;

import detection.FrameMetadata;
import detection.FrameProcessor;

import detector.FrameDetector;

import com.google.android.gms.common.images.Size;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Receives camera preview frames and hands them to a detector on a worker thread.
 */
@SuppressLint("MissingPermission")
public final class FramePreviewProcessor implements CameraPreviewCallback {

    /**
     * Dedicated thread for processing camera frames
     */
    public final class FrameDispatcher implements Runnable {

        /**
         * Guards active and pendingFrame. Onlyeone frame is kept: a newer frame replaces one that
         * has not been processed yet.
         */
        public final Object lock = new Object();
        public boolean active = true;

        // Contains the latest frame, or null if there is no new frame
        public ByteBuffer pendingFrame;

        /**
         * Marks the runner as active or not, awakening any waiting operations
         */
        public void setActive(boolean active) {
            synchronized (lock) {
                this.active = active;
                lock.notifyAll();
            }
        }

        /**
         * Passes each pending frame to the detector until the runner is deactivated.
         */
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            ByteBuffer data;
            while (true) {
                synchronized (lock) {
                    // The loop re-checks the condition after every wakeup, including spurious
                    // ones.
                    while (active && pendingFrame == null) {
                        try {
                            // Wait for the next frame to be received from the camera,
                            // since we don't have it yet.
                            lock.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }

                    // Once inactive, the thread exits even if a frame is still pending.
                    if (!active) {
                        // Don't run any more frames if we are not
                        // active.
                        return;
                    }

                    // Taking the frame and clearing it under the lock lets the camera post the
                    // next frame while this one is processed.
                    data = pendingFrame;
                    pendingFrame = null;
                }

                try {
                    // Processing runs outside the frame lock, so onPreviewFrame is never blocked
                    // by a slow detector.
                    synchronized (callbackLock) {
                        ((VisionDetector) processor).submitFrame(data, new FrameMetadata(previewSize.getWidth(),
                                previewSize.getHeight(), rotation));
                    }
                } catch (Throwable t) {
                    // Errors while processing a frame are ignored.
                }
            }
        }
    }
    public final Object cameraLock = new Object();


    public FrameProcessor processor;

    public Size previewSize;
    public Thread thread;

    public final FrameDispatcher frameDispatcher = new FrameDispatcher();

    public final Object callbackLock = new Object();

    public boolean started = false;

    public boolean pendingStart;

    public int rotation = 0;

    /**
     * Sets the frame processor, closing the previous one.
     */
    public void setProcessor(FrameDetector processor) {
        // A failure to close the old detector does not stop the new one from replacing it.
        synchronized (cameraLock) {
            if (this.processor != null) {
                try {
                    ((FrameDetector) this.processor).detector.close();
                } catch (Exception e) {
                    e.toString();
                }
            }
            this.processor = processor;
        }
    }

    /**
     * Prepares the processor and starts the dispatcher thread.
     */
    @SuppressLint("MissingPermission")
    public synchronized void start() throws IOException {
        // The processor is prepared before the thread can deliver frames to it.
        if (processor != null) {
            ((FrameDetector) processor).prepare();
        }

        // Each start creates a new thread. Setting active first keeps a previous stop from making
        // the new thread exit at once.
        thread = new Thread(frameDispatcher);
        frameDispatcher.setActive(true);
        thread.start();
    }

    /**
     * Stops the dispatcher thread and waits for it to finish.
     */
    public synchronized void stop() {

        // Wakes a waiting thread so it can see the inactive flag and exit.
        frameDispatcher.setActive(false);

        if (thread != null) {
            try {
                // Waits for any frame already being processed to finish.
                thread.join();
            } catch (InterruptedException e) {
            }

            thread = null;
        }
    }

    /**
     * Stops dispatching and closes the processor.
     */
    public void release() {
        synchronized (cameraLock) {
            // The thread is stopped before the detector is closed, so no frame reaches a closed
            // detector.
            stop();

            if (processor != null) {
                try {
                    ((FrameDetector) processor).detector.close();
                } catch (Exception e) {
                    e.toString();
                }
            }
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Null frames are ignored.
        if (data == null) {
            return;
        }

        synchronized (frameDispatcher.lock) {
            // Release the previous frame
            frameDispatcher.pendingFrame = null;

            // The buffer shares the camera's array, so the frame is not copied.
            ByteBuffer byteBuffer = ByteBuffer.wrap(data);

            // Make sure the ByteBuffer is backed by the given byte array.

            if (byteBuffer.hasArray() && byteBuffer.array() == data) {
                frameDispatcher.pendingFrame = byteBuffer;

                // Wake the dispatcher thread if it is waiting for the next frame.
                frameDispatcher.lock.notifyAll();
            } else {
                throw new IllegalStateException("Failed to create valid buffer for camera source.");
            }
        }
    }
}
