/*
 * Draws one frame for the recorder on the GL thread: the source texture goes through the video
 * filter into the renderer viewport, and the buffers are swapped to present it.
 */
package media.audio;

import android.opengl.EGL14;

import gl.GlThread;
import ab.TextureBase;

public final class FrameRenderTask implements Runnable {
    public final EglManager audioRecorder;
    public final TextureBase sourceFilter;
    public final GlThread audioEncoder;

    public FrameRenderTask(EglManager audioRecorder, TextureBase sourceFilter, GlThread audioEncoder) {
        super();
        this.audioRecorder = audioRecorder;
        this.sourceFilter = sourceFilter;
        this.audioEncoder = audioEncoder;
    }

    @Override
    public final void run() {
        audioRecorder.videoFilter.setTexture(0, this.sourceFilter);
        audioRecorder.videoFilter.draw(audioRecorder.renderer);
        // eglSwapBuffers must run on the thread where this EGL surface is current, so this task is
        // meant to be queued to that GlThread.
        EGL14.eglSwapBuffers(this.audioEncoder.eglState.display, this.audioEncoder.eglState.surface);
    }
}
