/*
 * Reacts to a finished autofocus pass. On success, it cancels the pass, reloads the renderer's
 * cached camera parameters, sets a new focus mode and pushes the parameters to the camera. One
 * device model gets plain auto focus and every other device gets continuous-picture. A failed pass
 * changes nothing.
 */
package camera;

import android.hardware.Camera;
import android.os.Build;

public final class AutoFocusCallback implements Camera.AutoFocusCallback {
    public final CameraRenderer renderer;

    public AutoFocusCallback(CameraRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        if (success) {
            try {
                // Cancelling comes before the focus mode is changed. An exception here or in
                // getParameters/setParameters is only printed, so the cached parameters may
                // already hold the new mode.
                camera.cancelAutoFocus();

                if (Build.MODEL.equals("KORIDY H30")) {
                    renderer.cameraParams = camera.getParameters();
                    renderer.cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    camera.setParameters(renderer.cameraParams);
                } else {
                    renderer.cameraParams = camera.getParameters();
                    renderer.cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    camera.setParameters(renderer.cameraParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
