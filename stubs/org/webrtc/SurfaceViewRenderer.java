// Stand-in for the WebRTC Android SDK (not served): a renderer view that takes frames, reports first frame and size changes and hands blank bitmaps of the frame size to frame listeners (nothing is drawn).
package org.webrtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private final Object lock = new Object();
    private final List<EglRenderer.FrameListener> frameListeners = new ArrayList<>();
    private final List<Float> frameListenerScales = new ArrayList<>();
    private RendererCommon.RendererEvents events;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private boolean initialized;
    private boolean firstFrameRendered;
    private boolean mirror;
    private boolean hardwareScaler;
    private int frameWidth;
    private int frameHeight;
    private int frameRotation;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        synchronized (lock) {
            events = rendererEvents;
            initialized = true;
            firstFrameRendered = false;
            frameWidth = 0;
            frameHeight = 0;
            frameRotation = 0;
        }
    }

    public void release() {
        synchronized (lock) {
            initialized = false;
            events = null;
            frameListeners.clear();
            frameListenerScales.clear();
        }
    }

    public void setEnableHardwareScaler(boolean enabled) {
        hardwareScaler = enabled;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    /** The listener gets the next frame once, scaled by scale. */
    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        synchronized (lock) {
            frameListeners.add(listener);
            frameListenerScales.add(scale);
        }
    }

    @Override
    public void onFrame(VideoFrame frame) {
        RendererCommon.RendererEvents notify;
        boolean first = false;
        boolean resized = false;
        List<EglRenderer.FrameListener> listeners;
        List<Float> scales;
        synchronized (lock) {
            if (!initialized) return;
            notify = events;
            if (!firstFrameRendered) {
                firstFrameRendered = true;
                first = true;
            }
            int width = frame.getRotatedWidth();
            int height = frame.getRotatedHeight();
            if (width != frameWidth || height != frameHeight || frame.getRotation() != frameRotation) {
                frameWidth = width;
                frameHeight = height;
                frameRotation = frame.getRotation();
                resized = true;
            }
            listeners = new ArrayList<>(frameListeners);
            scales = new ArrayList<>(frameListenerScales);
            frameListeners.clear();
            frameListenerScales.clear();
        }
        if (notify != null) {
            if (resized) notify.onFrameResolutionChanged(frame.getBuffer().getWidth(), frame.getBuffer().getHeight(), frame.getRotation());
            if (first) notify.onFirstFrameRendered();
        }
        for (int i = 0; i < listeners.size(); i++) {
            int width = Math.max(1, (int) (frame.getRotatedWidth() * scales.get(i)));
            int height = Math.max(1, (int) (frame.getRotatedHeight() * scales.get(i)));
            listeners.get(i).onFrame(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }
    }

    /** Drops a listener that has not had its frame yet. */
    public void removeFrameListener(EglRenderer.FrameListener listener) {
        synchronized (lock) {
            int index = frameListeners.indexOf(listener);
            if (index >= 0) {
                frameListeners.remove(index);
                frameListenerScales.remove(index);
            }
        }
    }
}
