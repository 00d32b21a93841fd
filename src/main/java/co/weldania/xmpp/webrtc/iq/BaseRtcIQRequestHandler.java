/*
 * Answers incoming set-type IQs whose child element is vhub in the vshow:vhub namespace. It turns
 * each one into a call or account action by its action string. Most actions go to XMPPCallManager:
 * an incoming call, an answer, a signaling message, a termination, a failure, recognition, blur, a
 * VIP call, a cancel or face detection. Recharge instead pushes a ReCharge event on the
 * AuthManager subject. Any non-null request is acknowledged with a result IQ, including one that
 * is not a BaseRtcInfo or has an unmatched action.
 */
package co.weldania.xmpp.webrtc.iq;

import auth.AuthManager;

import android.text.TextUtils;

import account.SessionManager;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.RtcTrsMsg;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.EmptyResultIQ;
import org.jivesoftware.smack.packet.IQ;

import events.ConnectionState;
import events.ConnectionStateEvent;

public class BaseRtcIQRequestHandler implements IQRequestHandler {
    /**
     * Smack routes an IQ here only when its child element name and namespace equal these two
     * values and its type is set.
     */
    public static final String BASE_ELEMENT = "vhub";
    public static final String BASE_NAMESPACE = "vshow:vhub";

    @Override
    public String getElement() {
        return BASE_ELEMENT;
    }

    @Override
    public String getNamespace() {
        return BASE_NAMESPACE;
    }

    @Override
    public IQ.Type getType() {
        return IQ.Type.set;
    }

    @Override
    public Mode getMode() {
        // In async mode Smack runs the handler on its executor instead of inline while reading
        // stanzas.
        return Mode.async;
    }

    @Override
    public IQ handleIQRequest(IQ iqRequest) {

        if (iqRequest != null) {
            // Other IQ classes skip the dispatch and are just acknowledged.
            if (iqRequest instanceof BaseRtcInfo) {
                BaseRtcInfo rtcInfo = (BaseRtcInfo)iqRequest;
                String remoteId = rtcInfo.getSid();
                String a = rtcInfo.toXML(null).toString();
                if (rtcInfo.getAction().equals("SessionInitiate")) {
                    // A new peer-to-peer call: the sender's RTC JID is the remote party, our own
                    // JID is the local party, and the "source" parameter is passed along.
                    XMPPCallManager.shared().onIncomingCall(rtcInfo.getSid(), rtcInfo.getmRtcJid(), SessionManager.getSelfJid(), Call.CallType.P2P, rtcInfo.getParams().get("source"));
                } else if (rtcInfo.getAction().equals("PeerAnswered")) {
                    XMPPCallManager.shared().handleIceServer(rtcInfo.getSid());
                } else if (rtcInfo.getAction().equals("WebRTCContent")) {
                    // The signaling body is re-wrapped with the IQ's message number before the
                    // call manager handles it.
                    RtcTrsMsg rtcTrsMsg = new RtcTrsMsg(rtcInfo.getmRtcJid(), rtcInfo.getSid(), rtcInfo.getmRtcMsg());
                    rtcTrsMsg.setmMsgNo(rtcInfo.getmRtcMsgNo());
                    int msgNo = rtcTrsMsg.getmMsgNo();
                    String sid = rtcInfo.getSid();
                    String uid = rtcInfo.getStanzaId();
                    String message = rtcTrsMsg.getMessage();
                    XMPPCallManager.shared().handleRtcMsgWithNo(rtcTrsMsg);
                } else if (rtcInfo.getAction().equals("SessionTerminate")) {
                    XMPPCallManager.shared().handleRtcTerminate(rtcInfo.getSid());
                } else if (rtcInfo.getAction().equals("SessionFail")) {
                    XMPPCallManager.shared().handleRtcFailed(rtcInfo.getSid());
                }  else if(rtcInfo.getAction().equals("Recognition")) {
                    XMPPCallManager.shared().handleFaceRecognition(rtcInfo.getSid(), rtcInfo.isFaceHas());
                } else if ("Blur".equals(rtcInfo.getAction()) || "BlurCancel".equals(rtcInfo.getAction())){
                    // Both actions share one handler: true for "Blur" and false for "BlurCancel".
                    XMPPCallManager.shared().handleCallBlur(rtcInfo.getSid(), "Blur".equals(rtcInfo.getAction()));
                } else if ("ReChargeSuccess".equals(rtcInfo.getAction())){
                    //微聊充值成功
                    AuthManager.instance().source().onNext(new ConnectionStateEvent(ConnectionState.ReCharge));
                } else if ("VipChat".equals(rtcInfo.getAction())) {
                    XMPPCallManager.shared().handleVipCall(rtcInfo);
                } else if ("Transmit".equals(rtcInfo.getAction())) {
                    if (rtcInfo.getTransmitAction().equals("chatCancel")) {
                        String sid = rtcInfo.getSid();
                        // A cancel with an empty sid, or one that isNeedReject flags, is
                        // acknowledged at once without cancelling anything.
                        if (TextUtils.isEmpty(rtcInfo.getSid()) || XMPPCallManager.shared().isNeedReject(rtcInfo.getSid())) {
                            return IQ.createResultIQ(iqRequest);
                        }
                        XMPPCallManager.shared().handleCallCancel();
                    }
                } else if ("RTransmit".equals(rtcInfo.getAction())) {
                    if (rtcInfo.getTransmitAction().equals("faceDetect")) {
                        String sid = rtcInfo.getSid();
                        XMPPCallManager.shared().handleFaceDetect(rtcInfo);
                    } else if (rtcInfo.getTransmitAction().equals("faceIgnore")) {
                        String sid = rtcInfo.getSid();
                        XMPPCallManager.shared().handleFaceIgnore(rtcInfo);
                    }
                }
            }

            // The result IQ copies the request id and swaps the to and from addresses, so the
            // sender can match the reply to its request.
            IQ yes = IQ.createResultIQ(iqRequest);
            return yes;
        } else {
            // A null request has no id or addressee to copy, so a bare empty result is returned.
            return new EmptyResultIQ();
        }
    }

}
