/*
 * WebRTC frame filter that can grab one still image from the camera stream. When pendingCallback
 * is set, the next texture frame is drawn through a TextureMatrixFilter into an offscreen
 * framebuffer. The result is read back as a Bitmap and handed to that callback, which is then
 * cleared. Every frame, snapshot or not, is passed on unchanged, and then the listener is
 * notified.
 */
package app.live.util;

import android.graphics.Bitmap;
import android.opengl.GLES11Ext;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import org.webrtc.FilterCallback;
import org.webrtc.RendererCommon;
import org.webrtc.VideoFrame;
import org.webrtc.VideoFrameFilterInterface;

import camera.CameraRenderer2;
import detect.DetectionListener;
import bb.GLUtils;
import app.io.Logger2;
import ab.FrameBuffer;
import ab.RotationUtils;
import ab.TextureFrame;

public final class SnapshotFrameFilter implements VideoFrameFilterInterface, DetectionListener {

    public final Logger2 logger;
    /**
     * Set to request a snapshot; cleared once the bitmap is delivered, so each request yields one
     * image.
     */
    public CameraRenderer2.BitmapCallback pendingCallback;
    public boolean capturing;
    public int rotation;
    public final Object lock;
    public SnapshotFrameFilter.Callback listener;

    public interface Callback {
        void onSnapshotReady();
    }

    public SnapshotFrameFilter() {
        this.logger = new Logger2(SnapshotFrameFilter.class.getSimpleName());
        this.pendingCallback = null;
        this.capturing = false;
        // Rotation used to build the snapshot's texture coordinates; it starts at 270.
        this.rotation = 270;
        this.lock = new Object();
    }

    @Override
    public final void startCapture() {
    }

    @Override
    public final void stopCapture() {
        // waits until any current holder of the lock has released it
        synchronized (this.lock) {

        }
    }

    @Override
    public void onAttach() {}

    @Override
    public void onDetach() {}

    @Override
    public void filterTextureFrame(VideoFrame frame, FilterCallback callback) {
        int width = frame.getRotatedWidth();
        int height = frame.getRotatedHeight();
        // Assumes the frame carries a texture buffer; for other buffer types this cast throws
        // ClassCastException.
        int textureId = ((VideoFrame.TextureBuffer)frame.getBuffer()).getTextureId();
        TextureFrame tf = new TextureFrame(textureId,  GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        float[] matrix = RendererCommon.convertMatrixFromAndroidGraphicsMatrix(((VideoFrame.TextureBuffer)frame.getBuffer()).getTransformMatrix());
        float[] m;
        if (this.pendingCallback != null) {
            TextureMatrixFilter renderer = new TextureMatrixFilter();
            renderer.onInit();
            m = GLUtils.textureCoords(this.rotation,false, !this.capturing);
            // A direct, native-order buffer with 4 bytes per float, the form GL reads vertex data
            // from; position(0) rewinds after put so drawing starts at the first coordinate.
            FloatBuffer textureBuffer = ByteBuffer.allocateDirect(m.length *  4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            textureBuffer.put(m);
            ((Buffer) textureBuffer).position(0);
            renderer.setTexCoordBuffer(textureBuffer);
            renderer.setTexture(0, tf);
            // The frame's transform replaces the identity matrix that onInit uploaded, so the copy
            // follows the frame's orientation.
            System.arraycopy(matrix, 0, renderer.transformMatrix, 0, renderer.transformMatrix.length);
            renderer.setUniformValue(matrix, "textureMatrix");
            // The rotated height and width go in this order to both the framebuffer and the
            // read-back, so the bitmap matches the drawn area.
            FrameBuffer target = RotationUtils.getInstance().obtainFrameBuffer(height, width);
            renderer.draw(target);
            Bitmap bitmap = GLUtils.captureBitmap(-1, height, width, null);
            // The snapshot's framebuffer and program are used once.
            target.recycle();
            renderer.destroy();
            CameraRenderer2.BitmapCallback cb = this.pendingCallback;
            cb.onBitmapReady(bitmap);
            this.pendingCallback = null;
        }

        // The original frame continues down the chain whether or not a snapshot was taken.
        callback.onComplete(frame);

        // Notified on every frame, not only after a snapshot.
        SnapshotFrameFilter.Callback listener = this.listener;
        if (listener != null) {
            listener.onSnapshotReady();
        }
    }
}
