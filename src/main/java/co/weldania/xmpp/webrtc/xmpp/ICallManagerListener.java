/*
 * Callback the call manager invokes once for each ended call, with its status, both parties,
 * connected seconds and end reason.
 */
package co.weldania.xmpp.webrtc.xmpp;

/**
 * Told when a call ends: how it ended, who called and who it was, how long it lasted.
 */
public interface ICallManagerListener {
    void onCallEnded(XMPPCallManager.CallStatus status, String from, String sender, long duration, String end, boolean connected);
}
