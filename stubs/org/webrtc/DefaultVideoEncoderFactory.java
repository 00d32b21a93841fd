// Stand-in for the WebRTC Android SDK (not served): VP8 and VP9, and H264 where an EGL context allows the hardware encoder (no frames are encoded).
package org.webrtc;

public class DefaultVideoEncoderFactory implements VideoEncoderFactory {
    private final boolean hardware;

    /**
     * Both flags are ignored here, unlike in WebRTC's factory.
     */
    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
        this.hardware = eglContext != null;
    }

    @Override
    public String[] getSupportedCodecNames() {
        return hardware ? new String[] {"VP8", "VP9", "H264"} : new String[] {"VP8", "VP9"};
    }
}
