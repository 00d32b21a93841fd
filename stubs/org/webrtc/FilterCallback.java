// Stand-in for the WebRTC Android SDK (not served): hands a filtered camera frame back to the capturer.
package org.webrtc;

public interface FilterCallback {
    void onComplete(VideoFrame frame);
}
