// Stand-in for the WebRTC Android SDK (not served): a camera device that delivers blank texture frames at the asked size and rate, through the frame filter when one is set.
package org.webrtc;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.SystemClock;

public class Camera1Capturer implements CameraVideoCapturer {
    private static VideoFrameFilterInterface frameFilter;

    private final String cameraName;
    private final CameraEventsHandler eventsHandler;
    private SurfaceTextureHelper helper;
    private CapturerObserver observer;
    private Handler handler;
    private volatile boolean capturing;
    private int width;
    private int height;
    private int framerate;
    private boolean firstFrame;

    /**
     * The captureToTexture flag is ignored: frames here are always blank texture frames with
     * texture id 0. WebRTC's capturer reads the camera, and when the flag is false it delivers
     * NV21 byte-buffer frames.
     */
    public Camera1Capturer(String cameraName, CameraEventsHandler eventsHandler, boolean captureToTexture) {
        this.cameraName = cameraName;
        this.eventsHandler = eventsHandler;
    }

    /** Sets the filter every captured frame passes through (null for none). */
    public static synchronized void setFrameFilter(VideoFrameFilterInterface filter) {
        if (frameFilter != null) frameFilter.onDetach();
        frameFilter = filter;
        if (filter != null) filter.onAttach();
    }

    static synchronized VideoFrameFilterInterface frameFilter() {
        return frameFilter;
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        this.helper = surfaceTextureHelper;
        this.observer = capturerObserver;
        this.handler = surfaceTextureHelper.getHandler();
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        this.width = width;
        this.height = height;
        this.framerate = Math.max(1, framerate);
        if (eventsHandler != null) eventsHandler.onCameraOpening(cameraName);
        capturing = true;
        firstFrame = true;
        VideoFrameFilterInterface filter = frameFilter();
        if (filter != null) filter.startCapture();
        // This reports success without opening any camera. WebRTC's capturer opens the device
        // first and reports false when that fails.
        observer.onCapturerStarted(true);
        handler.post(this::captureFrame);
    }

    private void captureFrame() {
        if (!capturing) return;
        final int textureWidth = width;
        final int textureHeight = height;
        VideoFrame.TextureBuffer buffer = new VideoFrame.TextureBuffer() {
            @Override public int getTextureId() { return 0; }
            @Override public Matrix getTransformMatrix() { return new Matrix(); }
            @Override public int getWidth() { return textureWidth; }
            @Override public int getHeight() { return textureHeight; }
            @Override public void retain() { }
            @Override public void release() { }
        };
        VideoFrame frame = new VideoFrame(buffer, 0, SystemClock.elapsedRealtimeNanos());
        if (firstFrame) {
            firstFrame = false;
            if (eventsHandler != null) eventsHandler.onFirstFrameAvailable();
        }
        VideoFrameFilterInterface filter = frameFilter();
        if (filter != null) {
            filter.filterTextureFrame(frame, filtered -> observer.onFrameCaptured(filtered));
        } else {
            observer.onFrameCaptured(frame);
        }
        handler.postDelayed(this::captureFrame, 1000L / framerate);
    }

    @Override
    public void stopCapture() throws InterruptedException {
        capturing = false;
        if (handler != null) handler.removeCallbacksAndMessages(null);
        VideoFrameFilterInterface filter = frameFilter();
        if (filter != null) filter.stopCapture();
        if (observer != null) observer.onCapturerStopped();
        if (eventsHandler != null) eventsHandler.onCameraClosed();
    }

    @Override
    public void dispose() {
        capturing = false;
        if (helper != null) helper.dispose();
    }
}
