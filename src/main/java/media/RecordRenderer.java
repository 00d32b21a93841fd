/*
 * Implements the GL thread's renderer callbacks for the recording surface, doing nothing but keep
 * the viewport.
 */
package media;

import android.opengl.GLES20;

import gl.GlThread;

/**
 * The renderer of the recording GL thread: it keeps the encoder surface's viewport; the frames
 * themselves are drawn by the FrameRenderTask the preview renderer queues for each recorded frame,
 * so a render request draws nothing.
 */
public final class RecordRenderer implements GlThread.Renderer {

    @Override
    public void onSurfaceCreated() {
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        // The viewport is reset to the whole surface on each size change, so frames drawn on this
        // thread fill it at its current size.
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public boolean drawFrame3() {
        // Returns false on every call and issues no GL commands.
        return false;
    }
}
