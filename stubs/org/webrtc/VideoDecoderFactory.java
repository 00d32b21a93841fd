// Stand-in for the WebRTC Android SDK (not served): names the video codecs a factory can receive.
package org.webrtc;

public interface VideoDecoderFactory {
    String[] getSupportedCodecNames();
}
