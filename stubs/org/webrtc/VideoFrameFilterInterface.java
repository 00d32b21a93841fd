// Stand-in for the WebRTC Android SDK (not served): the camera frame filter hook of Camera1Capturer.
package org.webrtc;

public interface VideoFrameFilterInterface {
    void startCapture();

    void stopCapture();

    void onAttach();

    void onDetach();

    void filterTextureFrame(VideoFrame frame, FilterCallback callback);
}
