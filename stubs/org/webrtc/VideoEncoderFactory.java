// Stand-in for the WebRTC Android SDK (not served): names the video codecs a factory offers.
package org.webrtc;

public interface VideoEncoderFactory {
    String[] getSupportedCodecNames();
}
