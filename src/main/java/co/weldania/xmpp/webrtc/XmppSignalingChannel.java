/*
 * Carries WebRTC signaling for one call session over XMPP. Outgoing messages are wrapped in an
 * RtcTrsMsg tagged with this session's id and handed to XMPPCallManager. Incoming messages arrive
 * through onMsgReceive, are filtered by session id and are passed to every registered observer.
 * Connecting sends nothing; disconnecting only completes the callback and tells the observers.
 */
package co.weldania.xmpp.webrtc;

import org.jxmpp.jid.impl.JidCreate;

import app.signal.SignalCallback;
import app.signal.SignalingClient;

import co.weldania.xmpp.webrtc.xmpp.IRtcMessageListener;
import co.weldania.xmpp.webrtc.xmpp.RtcTrsMsg;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class XmppSignalingChannel implements SignalingClient, IRtcMessageListener {
    /**
     * Observers are told in the order they were added; adding the same one twice means it is
     * notified twice.
     */
    private List<SignalingObserver> observers;
    /**
     * The session id is stamped on every outgoing message and compared against each incoming one.
     */
    private String mSid;
    public XmppSignalingChannel(String sid) {
        mSid = sid;
        observers = new ArrayList<>();
    }




    @Override
    public void connect(String userId, SignalCallback<String> callback) {
        // No network step happens here: the credential is just {"uid": userId}, returned at once
        // through onSuccess. A JSON error goes to onFailure instead.
        try {
            JSONObject credential = new JSONObject();
            credential.put("uid", userId);
            callback.onSuccess(credential.toString());
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    @Override
    public void disconnect(SignalCallback<Void> callback) {
        // The callback may be null. When given, it completes before the observers hear of the
        // disconnect.
        if (callback != null) {
            callback.onSuccess(null);
        }
        notifyServerDisconnected();
    }

    @Override
    public void sendMessage(String message, String id, SignalCallback<Void> callback) {
        try {
            // A failed validation is reported to the callback and nothing is sent.
            JidCreate.from(id);
        } catch (Exception e) {
            if (callback != null)
                callback.onFailure(e);
            return;
        }

        // The recipient string is used as given. The JID built above only served as a check and is
        // discarded.
        RtcTrsMsg rtcTrsMsg = new RtcTrsMsg(id, mSid, message);
        XMPPCallManager.shared().sendRtcMsgWithNo(rtcTrsMsg);
        // Success is reported as soon as sendRtcMsgWithNo returns.
        if (callback != null)
            callback.onSuccess(null);
    }

    private void notifyServerDisconnected() {
        for (SignalingObserver channelEventsListener: observers) {
            channelEventsListener.onServerDisconnected();
        }
    }

    @Override
    public void addObserver(SignalingObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(SignalingObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void onMsgReceive(String userId, String body, int msgNo, String sid) {
        // Each call has its own channel; messages of another call are not for this one.
        if (sid != null && !sid.equals(mSid)) {
            return;
        }
        // A body that is not JSON, or has no "type" field, only prints a stack trace; observers
        // below still receive the raw body.
        try {
            JSONObject json = new JSONObject(body);
            String type = json.getString("type");
            if (type.equals("stream-type")) {

            }
        } catch (Exception e) {
           e.printStackTrace();
        }

        for (SignalingObserver observer : observers) {
            observer.onMessage(userId, body);
        }
    }

}
