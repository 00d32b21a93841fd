/*
 * Keeps a reference to the CallManager it was created for while acting as the audio manager's
 * event receiver.
 */
package app.call;

import com.lanreto.apprtc.AppRTCAudioManager;

public final class AudioDeviceListener implements AppRTCAudioManager.AudioManagerEvents {
        public final CallManager callManager;

        public AudioDeviceListener(CallManager callManager) {
            this.callManager = callManager;
        }
    }
