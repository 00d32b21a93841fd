// Stand-in for the WebRTC Android SDK (not served): the software audio processing switches of the legacy audio engine.
package org.webrtc.voiceengine;

public class WebRtcAudioUtils {
    private static boolean acousticEchoCanceler;
    private static boolean automaticGainControl;
    private static boolean noiseSuppressor;

    public static synchronized void setWebRtcBasedAcousticEchoCanceler(boolean enable) {
        acousticEchoCanceler = enable;
    }

    public static synchronized void setWebRtcBasedAutomaticGainControl(boolean enable) {
        automaticGainControl = enable;
    }

    public static synchronized void setWebRtcBasedNoiseSuppressor(boolean enable) {
        noiseSuppressor = enable;
    }
}
