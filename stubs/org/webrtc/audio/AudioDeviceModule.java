// Stand-in for the WebRTC Android SDK (not served): the audio device module.
package org.webrtc.audio;

public interface AudioDeviceModule {
}
