// Stand-in for the WebRTC Android SDK (not served): lists the device's cameras through android.hardware.Camera.
package org.webrtc;

import android.hardware.Camera;

public class Camera1Enumerator {
    private final boolean captureToTexture;

    public Camera1Enumerator(boolean captureToTexture) {
        this.captureToTexture = captureToTexture;
    }

    public String[] getDeviceNames() {
        int count = Camera.getNumberOfCameras();
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            names[i] = "Camera " + i + ", Facing "
                    + (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back")
                    + ", Orientation " + info.orientation;
        }
        return names;
    }

    public boolean isFrontFacing(String deviceName) {
        return deviceName.contains("Facing front");
    }

    /**
     * An unknown name gives null here. WebRTC's Camera1Enumerator builds the capturer anyway, and
     * the failure comes only when capture starts.
     */
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        for (String name : getDeviceNames()) {
            if (name.equals(deviceName)) return new Camera1Capturer(deviceName, eventsHandler, captureToTexture);
        }
        return null;
    }
}
