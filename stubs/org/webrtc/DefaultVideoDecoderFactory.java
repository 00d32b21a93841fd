// Stand-in for the WebRTC Android SDK (not served): VP8, VP9 and H264 decoding (no frames are decoded).
package org.webrtc;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }

    @Override
    public String[] getSupportedCodecNames() {
        return new String[] {"VP8", "VP9", "H264"};
    }
}
