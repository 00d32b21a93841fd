/*
 * Defines the callbacks a call screen implements to follow one call. Call.setCallState drives the
 * state callback, and the remaining callbacks relay what the call hub or the peer reports. Most
 * callbacks name the call by sid, while the face, blur and VIP callbacks name the peer by jid.
 */
package co.weldania.xmpp.webrtc.xmpp;

/**
 * The call screen's side of a call: state changes and what the call hub says about the call.
 */
public interface ICallListener {
    /**
     * Call.setCallState makes this call only when the state differs from the previous one, and it
     * passes the call's current sid.
     */
    void onCallStateChange(String sid, Call.CallState oldState, Call.CallState newState);

    void onUpdateIce(String sid);

    void onFaceRecognition(String sid, boolean isValid);

    void onCallTerminate(String sid, long remoteTime, String reason, String detail, long userTime);

    void onCallError(String sid, String reason, String detail, long reconnectTime);

    void onStreamAdded(String sid);

    void onPublishResult(String sid, boolean result, String reason);

    void onCallToPublish(String sid);

    /** The peer connection is up: media flows both ways. */
    void onCallEstablished(String sid, long userTime);

    /** The peer's side reports whether its camera sees a face. */
    void onFaceDetect(String jid, boolean hasFace);

    /** The peer's side stopped reporting faces. */
    void onFaceIgnore(String jid);

    /** The peer turned its blur on or off. */
    void onCallBlur(String jid, boolean blur);

    void onVipCall(String jid, Call.VipCallStatus status);

    void onVipCallInfo(String jid, boolean supported);

    void onRtcConnected(String sid);
}
