/*
 * Models one call hub IQ and writes it out. Its action and sid are attributes, along with the
 * optional sender jid, the message number, the face flag and transmitAction. Named params are
 * written as param children in insertion order, followed by the message text as a content child.
 * BaseRtcInfoProvider reads the same layout back, so the two must change together. The
 * two-argument constructor builds an outgoing set request, while the no-argument one is used when
 * parsing.
 */
package co.weldania.xmpp.webrtc.iq;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jivesoftware.smack.packet.IQ;

/**
 * The call hub's IQ (&lt;vhub xmlns="vshow:vhub"/&gt;): one call action (PeerAnswered,
 * WebRTCContent, SessionTerminate, SessionFail, Recognition, Blur, BlurCancel, VipChat, Transmit,
 * RTransmit...) about the call sid. WebRTC content goes as the element's text with its sender and
 * number; transmitted actions carry their own name and parameters.
 */
public class BaseRtcInfo extends IQ {

    private String action;
    private String sid;
    private String mRtcJid;
    private String mRtcMsg;
    /**
     * -1 means "no number". Any negative value keeps the no attribute out of the XML.
     */
    private int mRtcMsgNo = -1;
    private boolean faceHas;
    private String transmitAction;
    private final Map<String, String> params = new LinkedHashMap<>();

    public BaseRtcInfo() {
        super(BaseRtcIQRequestHandler.BASE_ELEMENT, BaseRtcIQRequestHandler.BASE_NAMESPACE);
    }

    public BaseRtcInfo(String action, String sid) {
        this();
        this.action = action;
        this.sid = sid;
        // Outgoing hub actions are sent as set IQs. The plain constructor leaves the type at the
        // IQ default.
        setType(Type.set);
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.optAttribute("action", action);
        xml.optAttribute("sid", sid);
        xml.optAttribute("jid", mRtcJid);
        // The number is written as its decimal text, so 0 is written but -1 is not.
        if (mRtcMsgNo >= 0) {
            xml.attribute("no", mRtcMsgNo);
        }
        if (faceHas) {
            // The flag is written only when true, and the parser treats a missing face attribute
            // as false.
            xml.attribute("face", "true");
        }
        xml.optAttribute("transmitAction", transmitAction);
        // Attributes must all be written before this point. After the start tag is closed, only
        // child elements can follow.
        xml.rightAngleBracket();
        for (Map.Entry<String, String> param : params.entrySet()) {
            xml.halfOpenElement("param");
            xml.attribute("name", param.getKey());
            // A param with a null value is written with only its name.
            xml.optAttribute("value", param.getValue());
            xml.closeEmptyElement();
        }
        // Text placed in the element goes through the XML builder's escaping, so signaling
        // payloads with markup characters stay well formed.
        if (mRtcMsg != null) {
            xml.element("content", mRtcMsg);
        }
        return xml;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getmRtcJid() {
        return mRtcJid;
    }

    public void setmRtcJid(String mRtcJid) {
        this.mRtcJid = mRtcJid;
    }

    public String getmRtcMsg() {
        return mRtcMsg;
    }

    public void setmRtcMsg(String mRtcMsg) {
        this.mRtcMsg = mRtcMsg;
    }

    public int getmRtcMsgNo() {
        return mRtcMsgNo;
    }

    public void setmRtcMsgNo(int mRtcMsgNo) {
        this.mRtcMsgNo = mRtcMsgNo;
    }

    public boolean isFaceHas() {
        return faceHas;
    }

    public void setFaceHas(boolean faceHas) {
        this.faceHas = faceHas;
    }

    public String getTransmitAction() {
        return transmitAction;
    }

    public void setTransmitAction(String transmitAction) {
        this.transmitAction = transmitAction;
    }

    /** The named values a transmitted action carries (for example a VIP chat's price). */
    public Map<String, String> getParams() {
        return params;
    }

    public void putParam(String name, String value) {
        params.put(name, value);
    }
}
