/*
 * Tears down the camera renderer's resources. It releases the SurfaceTexture and recycles the OES
 * texture and both frame buffers, setting each of those fields to null so a later run skips them.
 * It also destroys every filter, including the two held by the EGL manager.
 */
package camera;

import android.graphics.SurfaceTexture;

import ab.FrameBuffer;
import ab.TextureFrame;

import media.audio.EglManager;

public final class CameraReleaseTask implements Runnable {
    public final CameraRenderer renderer;

    public CameraReleaseTask(CameraRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        CameraRenderer r = renderer;

        SurfaceTexture st = r.surfaceTexture;
        if (st != null) {
            st.release();
            r.surfaceTexture = null;
        }

        TextureFrame frame = r.oesTexture;
        if (frame != null) {
            frame.recycle();
            r.oesTexture = null;
        }

        // The filters are destroyed without null checks and their fields are not cleared, so they
        // must still exist when this runs; only the nullable resources are guarded.
        r.mainFilter.destroy();
        EglManager manager = r.eglManager;
        manager.videoFilter.destroy();
        manager.toFramebufferFilter.destroy();

        r.screenFilter.destroy();
        r.oesFilter.destroy();
        r.displayFilter.destroy();

        FrameBuffer buf = r.intermediateBuffer;
        if (buf != null) {
            buf.recycle();
            r.intermediateBuffer = null;
        }

        FrameBuffer filterBuf = r.readFrame;
        if (filterBuf != null) {
            filterBuf.recycle();
            r.readFrame = null;
        }
    }
}
