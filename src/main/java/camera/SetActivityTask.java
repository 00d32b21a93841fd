/*
 * Installs the given activity as the renderer's bitmap callback when run, so the assignment
 * happens on whichever thread executes this task.
 */
package camera;

import com.lanreto.livechat.module.camera.MiCameraActivity;

public final class SetActivityTask implements Runnable {
    public final CameraRenderer2 renderer;
    public final CameraRenderer2.BitmapCallback activity;

    public SetActivityTask(CameraRenderer renderer, MiCameraActivity activity) {
        this.renderer = renderer;
        this.activity = activity;
    }

    @Override
    public final void run() {
        renderer.bitmapCallback = activity;
    }
}
