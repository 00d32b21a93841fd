// Stand-in for the WebRTC Android SDK (not served): the injectable log sink of PeerConnectionFactory.
package org.webrtc;

public interface Loggable {
    void onLogMessage(String message, Logging.Severity severity, String tag);
}
