/*
 * Base for a renderer that draws on a GlThread tied to a SurfaceView. The constructor registers
 * for the view's surface callbacks, creates the thread with no shared EGL context, makes itself
 * the thread's renderer, and prepares named filters. Surface creation and size changes pass
 * straight to the thread. Surface destruction is handed over under the thread's lock through its
 * state field and handler. runOnDraw queues work on the GL thread, while drainQueue empties a
 * plain list on the calling thread.
 */
package camera;

import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import ab.FrameBuffer;
import ab.Viewport;

import bb.GLUtils;
import gl.GlThread;

import app.io.Logger2;

import app.beauty.BeautyParams;
import app.beauty.FilterPipeline;
import app.beauty.GPUFilter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;

public abstract class CameraRenderer2 implements GlThread.Renderer, SurfaceHolder.Callback {

    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    public final Logger2 logger;
    public final GlThread glThread;

    public FrameBuffer readFrame;
    public final FilterPipeline mainFilter;
    public final BeautyParams imageFilter;
    public final GPUFilter screenFilter;

    public int viewWidth;
    public int viewHeight;

    public final Viewport outputSize = new Viewport(0, 0);

    /**
     * Stays null until assigned, for example by SetActivityTask.
     */
    public BitmapCallback bitmapCallback = null;
    public final LinkedList<Runnable> drawQueue = new LinkedList<>();

    public CameraRenderer2(SurfaceView surfaceView) {
        logger = new Logger2(this.getClass().getSimpleName());
        mainFilter = new FilterPipeline();
        imageFilter = new BeautyParams();
        GPUFilter emptyFilter = new GPUFilter();
        screenFilter = new GPUFilter();
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;

        surfaceView.getHolder().addCallback(this);
        glThread = new GlThread(EGL14.EGL_NO_CONTEXT, 0);
        glThread.renderer = this;
        mainFilter.name = "Filter";
        imageFilter.name = "ImageFilter";
        emptyFilter.name = "EmptyFilter";
        screenFilter.name = "ToScreenFilter";

        FloatBuffer buffer;
        // The coordinates are copied into a direct buffer in native byte order at 4 bytes per
        // float, the form OpenGL needs for client-side vertex data.
        float[] vBuf = GLUtils.textureCoords(0, false, true);
        buffer = ByteBuffer.allocateDirect(vBuf.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        buffer.put(vBuf);
        screenFilter.setTexCoordBuffer(buffer);

    }

    public final void runOnDraw(Runnable runnable) {
        glThread.queueEvent(runnable);
    }

    /**
     * Runs and removes tasks from the head, oldest first, while holding the queue's lock. Other
     * threads that lock the queue to add tasks must wait until it is empty. An empty queue returns
     * at once.
     */
    public static void drainQueue(LinkedList<Runnable> queue) {
        synchronized (queue) {
            while (!queue.isEmpty()) {
                queue.poll().run();
            }
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        glThread.setSize(width, height);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        glThread.createSurface(holder.getSurface());
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        GlThread thread = glThread;
        synchronized (thread) {
            // As used here, state 5 is logged as an error and state 1 is waited on. Only state 2
            // lets the surface be dropped, after which the state becomes 3 and message 3 goes to
            // the thread's handler.
            int state = thread.state;
            if (state == 5) {
                thread.logger.error("error:" + thread.state);
            } else {
                // wait until the GL thread has finished starting up
                if (state == 1) {
                    try {
                        // wait releases the lock until the thread is notified. An interrupt is
                        // only printed, and the check below then logs error2 if the state is still
                        // not 2.
                        thread.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (thread.state != 2) {
                    thread.logger.error("error2:" + thread.state);
                } else {
                    thread.surface = null;
                    thread.state = 3;
                    thread.handler.sendEmptyMessage(3);
                }
            }
        }
    }

}
