/*
 * Models the match service's IQ and writes it out in one of two shapes. An IQ built with the
 * element name customError writes only an error child carrying the error type. Any other IQ writes
 * a single response element with the match fields as attributes, but only when the response flag
 * is set. Without the flag it goes out as a bare query. All fields are plain strings set one by
 * one. Each one is omitted from the XML while it is null.
 */
package co.weldania.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;

/**
 * The match service's answer (vshow:veegomatch): the matched peer and call details in a response
 * element, or a customError element naming the error type.
 */
public class MatchIQ extends IQ {
    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "vshow:veegomatch";

    /**
     * Written only when the child element is customError, and then as the type of an error child.
     */
    private String errorType;
    private String mid;
    private String jid;
    private String caller;
    private String callee;
    private String rtc;
    private String videoUrl;
    private String fullCallee;
    private String fullCaller;
    private String time;
    private String callerMatchType;
    private String waitAction;
    private String content;
    private String expire;
    private String faceRecordInfo;
    private String action;
    /**
     * Decides whether the response child is written at all. It is false until setResponse(true) is
     * called.
     */
    private boolean response;
    private boolean realAccount;

    public MatchIQ() {
        super(ELEMENT, NAMESPACE);
    }

    public MatchIQ(String element, String namespace) {
        super(element, namespace);
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // The start tag is closed before either branch, so both shapes end up as an open and close
        // pair even when no child is written.
        xml.rightAngleBracket();
        // getChildElementName returns the element given to the constructor, so only
        // MatchIQ("customError", ns) takes this branch. It returns before the response branch, so
        // a customError IQ never carries match fields even with the response flag set.
        if ("customError".equals(getChildElementName())) {
            // With no error type the customError element stays empty instead of holding an error
            // child without a type.
            if (errorType != null) {
                xml.halfOpenElement("error");
                xml.attribute("type", errorType);
                xml.closeEmptyElement();
            }
            return xml;
        }
        // When response is false nothing is written here, so the IQ goes out with only its empty
        // query element.
        if (response) {
            xml.halfOpenElement("response");
            xml.optAttribute("mid", mid);
            // The jid field is written under the attribute name mJid, not jid.
            xml.optAttribute("mJid", jid);
            xml.optAttribute("caller", caller);
            xml.optAttribute("callee", callee);
            xml.optAttribute("rtc", rtc);
            xml.optAttribute("video", videoUrl);
            xml.optAttribute("callee_full", fullCallee);
            xml.optAttribute("caller_full", fullCaller);
            xml.optAttribute("time", time);
            xml.optAttribute("callerMatchType", callerMatchType);
            xml.optAttribute("action", waitAction);
            xml.optAttribute("content", content);
            xml.optAttribute("expire", expire);
            xml.optAttribute("faceRecord", faceRecordInfo);
            // The attribute is written only as "true". A false realAccount leaves it out instead
            // of writing "false".
            xml.optAttribute("isAlive", realAccount ? "true" : null);
            xml.closeEmptyElement();
        }
        return xml;
    }

    public boolean isResponse() {
        return response;
    }

    public void setResponse(boolean response) {
        this.response = response;
    }

    public boolean isRealAccount() {
        return realAccount;
    }

    /** The isAlive attribute: "true" or "1" mark a real account. */
    public void setRealAccount(String isAlive) {
        // Reading is lenient on input. "TRUE" and "1" both give true, while "0", "yes" and null
        // give false. Writing always uses "true" or omits the attribute.
        this.realAccount = "true".equalsIgnoreCase(isAlive) || "1".equals(isAlive);
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getCaller() {
        return caller;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public String getCallee() {
        return callee;
    }

    public void setCallee(String callee) {
        this.callee = callee;
    }

    public String getRtc() {
        return rtc;
    }

    public void setRtc(String rtc) {
        this.rtc = rtc;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getFullCallee() {
        return fullCallee;
    }

    public void setFullCallee(String fullCallee) {
        this.fullCallee = fullCallee;
    }

    public String getFullCaller() {
        return fullCaller;
    }

    public void setFullCaller(String fullCaller) {
        this.fullCaller = fullCaller;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCallerMatchType() {
        return callerMatchType;
    }

    public void setCallerMatchType(String callerMatchType) {
        this.callerMatchType = callerMatchType;
    }

    public String getWaitAction() {
        return waitAction;
    }

    public void setWaitAction(String waitAction) {
        this.waitAction = waitAction;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getFaceRecordInfo() {
        return faceRecordInfo;
    }

    public void setFaceRecordInfo(String faceRecordInfo) {
        this.faceRecordInfo = faceRecordInfo;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

}
