/*
 * Checks that a GlThread holds a task queued before it has a surface and runs it once
 * createSurface supplies one, where the task sees state 2.
 */
package gl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GlThreadTest {

    @Test
    public void aTaskQueuedBeforeTheSurfaceRunsOnTheCreatedSurface() throws Exception {
        // CameraRenderer2 queues its camera tasks before surfaceCreated hands over the surface.
        GlThread glThread = new GlThread(EGL14.EGL_NO_CONTEXT, 0);
        // A one-slot array lets the lambda write the state it saw, and -1 shows the task never
        // ran.
        int[] stateSeen = {-1};
        CountDownLatch ran = new CountDownLatch(1);
        glThread.queueEvent(() -> {
            stateSeen[0] = glThread.state;
            ran.countDown();
        });

        glThread.createSurface(new Surface(new SurfaceTexture(0)));

        // The bounded wait fails the test instead of hanging if the task never runs.
        assertTrue(ran.await(10, TimeUnit.SECONDS));
        assertEquals(2, stateSeen[0]);
        glThread.release();
    }
}
