/*
 * Answers incoming set-type query IQs in vshow:veegomatch asynchronously. When the parsed MatchIQ
 * carries a jid, it starts a user load for that jid; in every case it publishes a MatchResult
 * event on the shared event bus and replies with an empty result IQ.
 */
package co.weldania.xmpp.iq;

import auth.AuthManager;

import co.weldania.core.dao.User;

import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.IQ;

import events.ConnectionState;
import events.ConnectionStateEvent;

public class MatchIQRequestHandler implements IQRequestHandler {

    @Override
    public String getElement() {
        return ELEMENT;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public IQ.Type getType() {
        return IQ.Type.set;
    }

    @Override
    public Mode getMode() {
        return Mode.async;
    }

    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "vshow:veegomatch";


    /**
     * The cast relies on the provider registered for this element and namespace producing a
     * MatchIQ; any other IQ type throws ClassCastException.
     */
    @Override
    public IQ handleIQRequest(IQ iq) {
        MatchIQ matchIQ = (MatchIQ) iq;
        new User();
        // A null or empty jid takes the else branch, which loads no user.
        if(matchIQ.getJid() != null && matchIQ.getJid().length() > 0) {
            String mid = matchIQ.getMid();
            String mJid = matchIQ.getJid();
            String caller = matchIQ.getCaller();
            String callee = matchIQ.getCallee();
            String fullCallee = matchIQ.getFullCallee();
            String fullCaller = matchIQ.getFullCaller();
            String action = matchIQ.getAction();
            String videoUrl = matchIQ.getVideoUrl();
            String time = matchIQ.getTime();
            String callerMatchType = matchIQ.getCallerMatchType();
            String waitAction = matchIQ.getWaitAction();
            String adContent = matchIQ.getContent();
            boolean isRealAccount = matchIQ.isRealAccount();
            String faceRecordInfo = matchIQ.getFaceRecordInfo();
            boolean hasRight = true;
            String rtc = matchIQ.getRtc();
            if(rtc != null && rtc.length() > 0) {
                // Example: an rtc of "v2" keeps hasRight true, while "v7" sets it false. A null or
                // empty rtc skips the check.
                if(!rtc.endsWith("0") && !rtc.endsWith("1") && !rtc.endsWith("2") && !rtc.endsWith("3")) {
                    hasRight = false;
                }
            }
            AuthManager.userManager().loadUserFromJid(matchIQ.getJid());
        } else {
            String action = matchIQ.getAction();
            String waitAction = matchIQ.getWaitAction();
            String content = matchIQ.getContent();
            String expire = matchIQ.getExpire();
        }

        // The event is posted in both branches with null payloads, so listeners learn only that a
        // result arrived.
        AuthManager.eventBus().source().onNext(new ConnectionStateEvent(ConnectionState.MatchResult, null, null));
        // An empty result IQ acknowledges the request to the sender.
        return IQ.createResultIQ(iq);
    }
}
