// Stand-in for the WebRTC Android SDK (not served): a camera capturer and its events handler.
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {
    /**
     * This handler lacks WebRTC's onCameraError, onCameraDisconnected and onCameraFreezed.
     */
    interface CameraEventsHandler {
        void onCameraOpening(String cameraName);

        void onFirstFrameAvailable();

        void onCameraClosed();
    }
}
