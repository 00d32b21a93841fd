/*
 * Holds one shared camera setup read once through the legacy Camera API when getInstance first
 * builds it: the device's camera count, a 1280x720 preview size, and the id, facing and
 * orientation of the camera to use.
 */
package com.lanreto.livechat.module.camera;

import android.graphics.Point;
import android.hardware.Camera;

public final class CameraConfig {

    public final int cameraCount;
    public int previewWidth;
    public int previewHeight;
    public final int defaultCameraId;
    public int cameraId;
    public int facing;
    public int orientation;

    public CameraConfig() {
        Point pointPreferred1_1 = new Point(1280, 720);
        Point pointPreferred4_3 = new Point(1280, 960);

        cameraCount = Camera.getNumberOfCameras();

        previewWidth = pointPreferred1_1.x;
        previewHeight = pointPreferred1_1.y;
        defaultCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Prefers the front-facing id (1). If that id is not below the count, as with a single
        // camera (count 1), it falls back to camera 0.
        this.cameraId = defaultCameraId < cameraCount ? defaultCameraId : 0;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(this.cameraId, cameraInfo);
        facing = cameraInfo.facing;
        orientation = cameraInfo.orientation;
    }


    public static CameraConfig instance;

    /**
     * Double-checked lazy creation. The unlocked read skips the lock once the instance exists, and
     * the second check inside the lock stops two threads from both constructing one.
     */
    public static CameraConfig getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (CameraConfig.class) {
            if (instance != null) {
                return instance;
            }
            instance = new CameraConfig();
        }
        return instance;
    }

}
