/*
 * Callback that gets each signalling message of a call, handed on in the order the peer numbered
 * them.
 */
package co.weldania.xmpp.webrtc.xmpp;

/**
 * Receives the WebRTC signalling messages of a call.
 */
public interface IRtcMessageListener {
    void onMsgReceive(String userId, String body, int msgNo, String sid);
}
