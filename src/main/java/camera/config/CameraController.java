/*
 * Abstract camera controller that keeps a view callback and a shared CameraConfig, both fixed at
 * construction. Subclasses supply opening state, aspect ratio, focus, flash, facing, orientation,
 * preview start and stop, recording state and preview size. trySetAspectRatio reports through its
 * boolean whether the ratio was taken.
 */
package camera.config;

import com.lanreto.livechat.ui.widgets.camera.CameraView;
import com.lanreto.livechat.ui.widgets.camera.base.AspectRatio;

import sizes.SizeMap;

public abstract class CameraController {
    public final CameraView.ControllerCallback callbacks;
    public final CameraConfig config;

    public interface CameraCallback {

    }

    public CameraController(CameraView.ControllerCallback callback, CameraConfig config) {
        this.callbacks = callback;
        this.config = config;
    }

    public abstract boolean isCameraOpened();

    public abstract boolean trySetAspectRatio(AspectRatio ratio);

    public abstract AspectRatio getAspectRatio();

    public abstract void setAutoFocus(boolean autoFocus);
    public abstract void setFlash(int flash);
    public abstract void setFacing(int facing);
    public abstract int getSensorOrientation();
    public abstract void setDisplayOrientationValue(int displayOrientation);
    public abstract int getDisplayOrientation();
    public abstract void stopPreview();
    public abstract void startPreview();
    public abstract boolean isRecording();
    public abstract SizeMap.Entries getPreviewSize();

    public abstract boolean isPreviewActive();
}
