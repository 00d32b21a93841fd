// Stand-in for the WebRTC Android SDK (not served): an audio source made with constraints (no device audio is read).
package org.webrtc;

public class AudioSource extends MediaSource {
    final MediaConstraints constraints;

    AudioSource(MediaConstraints constraints) {
        this.constraints = constraints;
    }
}
