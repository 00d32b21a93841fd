/*
 * Holds one signalling message. Every field is fixed except its sequence number, which the call
 * manager assigns when sending and reads when putting received messages back in order.
 */
package co.weldania.xmpp.webrtc.xmpp;

/**
 * One WebRTC signalling message of a call: the peer it goes to or came from, the call sid, the
 * JSON text, and its number in the call's sequence.
 */
public class RtcTrsMsg {
    private final String jid;
    private final String sid;
    private final String message;
    /**
     * Stays -1 until a number is set; on the receiving side a -1 message is handed on at once,
     * without waiting for its turn.
     */
    private int mMsgNo = -1;

    public RtcTrsMsg(String jid, String sid, String message) {
        this.jid = jid;
        this.sid = sid;
        this.message = message;
    }

    public String getJid() {
        return jid;
    }

    public String getSid() {
        return sid;
    }

    public String getMessage() {
        return message;
    }

    public int getmMsgNo() {
        return mMsgNo;
    }

    public void setmMsgNo(int mMsgNo) {
        this.mMsgNo = mMsgNo;
    }
}
