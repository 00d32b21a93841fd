package tasks;

import app.live.util.OnceFrameListener;
import app.live.util.VideoCallManager;

import org.webrtc.EglRenderer;
import org.webrtc.SurfaceViewRenderer;

/**
 * A task posted to the call manager's main handler; kind picks what it does.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public DispatchRunnable(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10: {
                // The first frame has been handed on; the listener is taken off the preview
                // renderer here, on the main thread, not on the render thread that delivered it.
                VideoCallManager manager = ((OnceFrameListener) owner).manager;
                SurfaceViewRenderer renderer = manager.previewRenderer;
                if (renderer != null) {
                    renderer.removeFrameListener((EglRenderer.FrameListener) value);
                }
                return;
            }
            default:
                throw new IllegalStateException("DispatchRunnable: no task for kind " + kind);
        }
    }
}
