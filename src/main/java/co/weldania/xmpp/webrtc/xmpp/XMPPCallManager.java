/*
 * Runs the client side of video calls. A process-wide singleton keeps each Call by sid along with
 * the sid of the current call, sends IQs to the hub jid over the authenticated XMPP connection,
 * and updates call state to match. Outgoing signalling messages get per-call sequence numbers, and
 * incoming ones are buffered and released to the RTC listeners strictly in that order. Every path
 * that ends a call goes through endCall, which maps the final state to a CallStatus and tells the
 * call manager listeners. Incoming calls are only broadcast after init has stored a context.
 */
package co.weldania.xmpp.webrtc.xmpp;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.listeners.XMPPCallManagerListener;
import co.weldania.xmpp.webrtc.XmppSignalingChannel;
import co.weldania.xmpp.webrtc.iq.BaseRtcInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.packet.IQ;
import org.jxmpp.jid.impl.JidCreate;

/**
 * Keeps the calls by sid and speaks to the call hub (the video service component) with vhub IQs:
 * accept, reject, cancel, terminate, connect, fail, blur, face detection, VIP chat and the WebRTC
 * signalling messages; the hub's own vhub IQs come back through the handle* methods.
 */
public class XMPPCallManager {

    /** How a call ended, for the call message left in the conversation. */
    public enum CallStatus {
        FINISHED, CANCEL, MISSED, REJECT, FAILED
    }

    /** Broadcast (with "call_sid") when the hub rings this user; the app shows the ring screen. */
    public static final String ACTION_CALL_IN = "com.lanreto.rtc_action_callin";

    /** How long a call rings at the callee before the caller's side gives up. */
    public static final long RING_TIMEOUT_MS = 30000L;

    /**
     * Created eagerly as a static final, so the state below lasts as long as the class is loaded.
     */
    private static final XMPPCallManager INSTANCE = new XMPPCallManager();

    /**
     * Application context; it stays null until init runs, and onIncomingCall skips its broadcast
     * while it is null.
     */
    private Context context;
    /**
     * Every call seen, keyed by sid. Nothing in this class removes an entry, so ended calls stay
     * findable and endCall can see that they ended.
     */
    private final Map<String, Call> calls = new ConcurrentHashMap<>();
    /**
     * Both lists are guarded by this object's monitor. Readers copy them under the lock before
     * calling out, so a listener may add or remove listeners during a callback.
     */
    private final List<ICallManagerListener> callManagerListeners = new ArrayList<>();
    private final List<IRtcMessageListener> rtcMessageListeners = new ArrayList<>();
    /**
     * Volatile because calls are added and handled from different threads. The sid is kept after
     * its call ends, so getCurrentCall can return an ended call.
     */
    private volatile String currentSid;
    private String clientIP;
    /** Per call: the number of the next signalling message sent, and of the next one to hand on. */
    private final Map<String, Integer> sentMsgNos = new ConcurrentHashMap<>();
    /**
     * Absent counters read as 0, so the first message of a call is number 0 on both the sending
     * and the receiving side.
     */
    private final Map<String, Integer> nextMsgNos = new ConcurrentHashMap<>();
    /**
     * Received messages waiting for their turn, per sid and by number; a second message with the
     * same number replaces the one held.
     */
    private final Map<String, Map<Integer, RtcTrsMsg>> receivedMsgs = new ConcurrentHashMap<>();

    public static XMPPCallManager shared() {
        return INSTANCE;
    }

    /** Keeps the context and leaves a call message in the conversation when a call ends. */
    public void init(Context context) {
        // The application context is kept rather than the one passed, so the singleton holds no
        // shorter-lived context.
        this.context = context.getApplicationContext();
        // A listener is registered on every init call; addCallManagerListener drops it only if it
        // equals one already present.
        addCallManagerListener(new XMPPCallManagerListener());
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public String getClientIP() {
        return clientIP;
    }

    public synchronized void addCallManagerListener(ICallManagerListener listener) {
        // An equal listener is not added twice, so each listener is called once per event.
        if (!callManagerListeners.contains(listener)) {
            callManagerListeners.add(listener);
        }
    }

    public synchronized void removeCallManagerListener(ICallManagerListener listener) {
        callManagerListeners.remove(listener);
    }

    public synchronized void addRtcMessageListener(IRtcMessageListener listener) {
        if (!rtcMessageListeners.contains(listener)) {
            rtcMessageListeners.add(listener);
        }
    }

    public synchronized void removeRtcMessageListener(IRtcMessageListener listener) {
        rtcMessageListeners.remove(listener);
    }

    // Calls

    public Call getCallById(String sid) {
        // A null sid returns null instead of reaching the ConcurrentHashMap, which throws on a
        // null key.
        return sid == null ? null : calls.get(sid);
    }

    public Call getCurrentCall() {
        // Null before any call; otherwise it is the last call made current, whether or not it has
        // ended.
        return getCallById(currentSid);
    }

    /** Keeps the call and makes it the current one. */
    public void addCall(Call call) {
        // Replaces any call already stored under the same sid.
        calls.put(call.getSid(), call);
        currentSid = call.getSid();
    }

    /** True when no call is going on. */
    public boolean isIdle() {
        Call current = getCurrentCall();
        // An ended current call counts as idle, so a new incoming call can take its place.
        return current == null || current.isCallEnded();
    }

    /** True when another call than this one is going on, so this one must be turned down. */
    public boolean isNeedReject(String sid) {
        Call current = getCurrentCall();
        // Example: current call A is still ringing; an incoming B gives true, while A again, or
        // any sid once A has ended, gives false.
        return current != null && !current.isCallEnded() && !TextUtils.equals(current.getSid(), sid);
    }

    /**
     * A call the hub rings this user with: kept, and announced to the app by broadcast.
     */
    public Call onIncomingCall(String sid, String caller, String callee, Call.CallType type, String source) {
        // Incoming calls are always video, and source is passed for both of the last two
        // constructor arguments.
        Call call = new Call(sid, caller, callee, type, Call.CallStreams.VIDEO, source, source);
        call.setCallRole(Call.CallRole.CALLEE);
        call.setCallState(Call.CallState.RINGING);
        // Stored even while another call is live, so a later sendCallReject for this sid can still
        // set the peer jid.
        calls.put(sid, call);
        // The new call becomes current only when nothing else is live. The sid check keeps a
        // repeated ring for the current call current, because after the put that call reads as not
        // idle.
        if (isIdle() || TextUtils.equals(currentSid, sid)) {
            currentSid = sid;
        }
        if (context != null) {
            Intent intent = new Intent(ACTION_CALL_IN);
            // Limited to this app's package, so no other app receives the call sid.
            intent.setPackage(context.getPackageName());
            intent.putExtra("call_sid", sid);
            context.sendBroadcast(intent);
        }
        return call;
    }

    // Sending to the hub

    private String hubJid() {
        return XMPPManager.shared().getVideoServiceName();
    }

    /**
     * Returns false without sending when there is no authenticated connection or no hub jid. A
     * failure while sending is printed and also gives false. Every IQ goes to the hub as a set.
     */
    private boolean send(BaseRtcInfo info) {
        AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
        String hub = hubJid();
        if (connection == null || !connection.isAuthenticated() || TextUtils.isEmpty(hub)) {
            return false;
        }
        try {
            info.setTo(JidCreate.from(hub));
            info.setType(IQ.Type.set);
            connection.sendStanza(info);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds an IQ and addresses it to the other party: the callee when this side is the caller,
     * the caller otherwise. For an unknown sid the peer jid is left unset.
     */
    private BaseRtcInfo info(String action, String sid) {
        BaseRtcInfo info = new BaseRtcInfo(action, sid);
        Call call = getCallById(sid);
        if (call != null) {
            info.setmRtcJid(call.getCallRole() == Call.CallRole.CALLER ? call.getCallee() : call.getCaller());
        }
        return info;
    }

    /** Asks the hub to ring the callee of this call. */
    public boolean sendCallInvite(Call call) {
        // Registering the call first makes it current before the IQ goes out.
        addCall(call);
        // The role is set here, so later IQs that info builds for this sid target the callee.
        call.setCallRole(Call.CallRole.CALLER);
        BaseRtcInfo info = new BaseRtcInfo("SessionInitiate", call.getSid());
        info.setmRtcJid(call.getCallee());
        // Every transmit param of the call travels with the invite.
        for (Map.Entry<String, String> param : call.getTransmitParam().entrySet()) {
            info.putParam(param.getKey(), param.getValue());
        }
        boolean sent = send(info);
        // A failed send marks the call FAILED directly, without endCall, so no call manager
        // listener is told.
        call.setCallState(sent ? Call.CallState.CALLING : Call.CallState.FAILED);
        if (sent) {
            // Posted on the main looper. The state is checked when the timer fires, so a call that
            // has left CALLING within the 30000 ms is left alone.
            new Handler(Looper.getMainLooper()).postDelayed(() -> handleRingTimeout(call), RING_TIMEOUT_MS);
        }
        return sent;
    }

    /** Nobody answered the ring in time: the callee's ring is cancelled, the caller's screen told "local_timeout". */
    private void handleRingTimeout(Call call) {
        // Only a call still in CALLING times out. Any later state, such as CONNECTING after the
        // hub's ice servers arrive, skips the cancel.
        if (call.getCallState() == Call.CallState.CALLING) {
            send(info("SessionCancel", call.getSid()));
            if (call.getCallListener() != null) {
                call.getCallListener().onCallError(call.getSid(), "local_timeout", "", 0L);
            }
            // TIMEOUT is neither CANCEL nor REJECT, so a call that never connected is reported as
            // FAILED.
            endCall(call.getSid(), Call.CallState.TIMEOUT, "local_timeout");
        }
    }

    public void sendCallAccept(String sid) {
        Call call = getCallById(sid);
        if (call != null) {
            // Accepting makes this call current, even if another call was.
            currentSid = sid;
            call.setCallState(Call.CallState.CONNECTING);
        }
        // Sent even for an unknown sid, in which case no peer jid is set.
        send(info("SessionAccept", sid));
    }

    public void sendCallReject(String sid, String reason) {
        BaseRtcInfo info = info("SessionReject", sid);
        info.putParam("reason", reason);
        send(info);
        // The result of send is ignored, so the call ends locally either way. A rejected call that
        // never connected is reported as REJECT.
        endCall(sid, Call.CallState.REJECT, "self_reject");
    }

    public void sendCallCancel(String sid) {
        send(info("SessionCancel", sid));
        // When this side is the caller the status is CANCEL; on the callee side the same state is
        // reported as MISSED.
        endCall(sid, Call.CallState.CANCEL, "self_cancel");
    }

    public void sendRtcConnect(String sid) {
        Call call = getCallById(sid);
        if (call != null) {
            // The state changes locally whether or not the IQ goes out.
            call.setCallState(Call.CallState.CONNECTED);
        }
        send(info("SessionConnect", sid));
    }

    public void sendRtcTerminate(String sid) {
        send(info("SessionTerminate", sid));
        // A call that had connected is reported as FINISHED, with its connected time in whole
        // seconds.
        endCall(sid, Call.CallState.OVER, "self_terminate");
    }

    public void sendRtcFail(String sid) {
        send(info("SessionFail", sid));
        // Reported as FAILED unless the call had connected, in which case it is FINISHED.
        endCall(sid, Call.CallState.FAILED, "self_fail");
    }

    public void sendBlur(String sid, boolean blur) {
        // Blur on and off are two actions that carry no parameter; call must not be null in
        // sendFaceDetect below.
        send(info(blur ? "Blur" : "BlurCancel", sid));
    }

    public void sendFaceDetect(Call call, boolean hasFace) {
        BaseRtcInfo info = info("Transmit", call.getSid());
        info.setTransmitAction("faceDetect");
        info.setFaceHas(hasFace);
        send(info);
    }

    public void sendVipChatExchangeInfo(String sid, boolean exchange) {
        BaseRtcInfo info = info("VipChat", sid);
        // The flag travels as the text true or false.
        info.putParam("exchange", String.valueOf(exchange));
        send(info);
    }

    /** Sends one signalling message of the call, numbered in the order they are sent. */
    public synchronized void sendRtcMsgWithNo(RtcTrsMsg msg) {
        // merge adds 1 and returns the new count, so subtracting 1 gives this message's number: 0,
        // 1, 2 for a call's first three messages. The method lock keeps the numbering order the
        // same as the sending order.
        msg.setmMsgNo(sentMsgNos.merge(msg.getSid(), 1, Integer::sum) - 1);
        BaseRtcInfo info = new BaseRtcInfo("WebRTCContent", msg.getSid());
        info.setmRtcJid(msg.getJid());
        info.setmRtcMsg(msg.getMessage());
        info.setmRtcMsgNo(msg.getmMsgNo());
        send(info);
    }

    // What the hub says

    public void handleIceServer(String sid) {
        Call call = getCallById(sid);
        if (call != null) {
            // The call's WebRTC messages go through the XMPP connection from now on.
            if (call.getXmppChannel() == null) {
                XmppSignalingChannel channel = new XmppSignalingChannel(sid);
                call.setXmppChannel(channel);
                // endCall removes it again when the call ends.
                addRtcMessageListener(channel);
            }
            // Leaving CALLING also stops the ring timeout from sending its cancel.
            call.setCallState(Call.CallState.CONNECTING);
            if (call.getCallListener() != null) {
                call.getCallListener().onUpdateIce(sid);
            }
        }
    }

    /**
     * Hands the call's signalling messages to the listeners in the order the peer numbered them
     * (the hub's IQs are handled on several threads, so they may arrive out of order): a message
     * ahead of its turn waits for the ones before it.
     */
    public void handleRtcMsgWithNo(RtcTrsMsg msg) {
        synchronized (receivedMsgs) {
            // One lock covers every call's queue, so two threads delivering the same call's
            // messages cannot hand a message on twice or out of order.
            Map<Integer, RtcTrsMsg> held = receivedMsgs.computeIfAbsent(msg.getSid(), sid -> new java.util.HashMap<>());
            held.put(msg.getmMsgNo(), msg);
            RtcTrsMsg next;
            // Each pass takes the message with the expected number, or else any unnumbered one.
            // Example: with 0 expected, 1 arrives and waits; then 0 arrives, 0 and 1 go out, and 2
            // is expected next.
            while ((next = held.remove(nextMsgNos.getOrDefault(msg.getSid(), 0))) != null || (next = held.remove(-1)) != null) {
                // An unnumbered message leaves the expected number as it is.
                if (next.getmMsgNo() >= 0) {
                    nextMsgNos.put(msg.getSid(), next.getmMsgNo() + 1);
                }
                List<IRtcMessageListener> listeners;
                synchronized (this) {
                    // The copy is taken under the listener lock. Listeners then run outside that
                    // lock but still inside the queue lock, so a slow listener holds up every
                    // call's messages.
                    listeners = new ArrayList<>(rtcMessageListeners);
                }
                for (IRtcMessageListener listener : listeners) {
                    listener.onMsgReceive(next.getJid(), next.getMessage(), next.getmMsgNo(), next.getSid());
                }
            }
        }
    }

    public void handleRtcTerminate(String sid) {
        Call call = getCallById(sid);
        if (call != null && call.getCallListener() != null) {
            // The duration is passed as Call reports it, whereas endCall divides it by 1000.
            call.getCallListener().onCallTerminate(sid, System.currentTimeMillis(), "remote_terminate", "", call.getConnectedDuration());
        }
        // Runs even when there is no listener; endCall ignores an unknown or already ended sid.
        endCall(sid, Call.CallState.OVER, "remote_terminate");
    }

    public void handleRtcFailed(String sid) {
        Call call = getCallById(sid);
        if (call != null && call.getCallListener() != null) {
            // Reported as an error with code failed and zero duration.
            call.getCallListener().onCallError(sid, "failed", "", 0L);
        }
        endCall(sid, Call.CallState.FAILED, "remote_fail");
    }

    public void handleFaceRecognition(String sid, boolean hasFace) {
        Call call = getCallById(sid);
        if (call != null && call.getCallListener() != null) {
            call.getCallListener().onFaceRecognition(sid, hasFace);
        }
    }

    public void handleCallBlur(String sid, boolean blur) {
        Call call = getCallById(sid);
        if (call != null) {
            // The last blur state is kept on the call as remote_blur, true or false.
            call.putTransmitParam("remote_blur", String.valueOf(blur));
            if (call.getCallListener() != null) {
                // The blur comes from the other side of the call.
                String peer = call.getCallRole() == Call.CallRole.CALLER ? call.getCallee() : call.getCaller();
                call.getCallListener().onCallBlur(peer, blur);
            }
        }
    }

    public void handleVipCall(BaseRtcInfo info) {
        Call call = getCallById(info.getSid());
        if (call != null) {
            // Every param from the hub overwrites the call's transmit param with the same key; an
            // unknown sid is ignored.
            for (Map.Entry<String, String> param : info.getParams().entrySet()) {
                call.putTransmitParam(param.getKey(), param.getValue());
            }
        }
    }

    /** The caller gave up ringing: the current call ends as missed. */
    public void handleCallCancel() {
        // The cancel carries no sid, so it is the current call that ends. A ringing call that is
        // not current is left as it is.
        Call call = getCurrentCall();
        if (call != null && !call.isCallEnded()) {
            if (call.getCallListener() != null) {
                call.getCallListener().onCallError(call.getSid(), "canceled", "", 0L);
            }
            // On the callee side the status becomes MISSED; on the caller side it is CANCEL.
            endCall(call.getSid(), Call.CallState.CANCEL, "remote_cancel");
        }
    }

    public void handleFaceDetect(BaseRtcInfo info) {
        Call call = getCallById(info.getSid());
        if (call != null) {
            // Stored as true or false; handleFaceIgnore overwrites it with ignore.
            call.putTransmitParam("remote_face", String.valueOf(info.isFaceHas()));
            if (call.getCallListener() != null) {
                // The listener gets the jid named in the IQ, not the call's peer as in
                // handleCallBlur.
                call.getCallListener().onFaceDetect(info.getmRtcJid(), info.isFaceHas());
            }
        }
    }

    public void handleFaceIgnore(BaseRtcInfo info) {
        Call call = getCallById(info.getSid());
        if (call != null) {
            call.putTransmitParam("remote_face", "ignore");
            if (call.getCallListener() != null) {
                call.getCallListener().onFaceIgnore(info.getmRtcJid());
            }
        }
    }

    /**
     * Ends the call in the given state and tells the call manager listeners how it ended.
     */
    private void endCall(String sid, Call.CallState state, String end) {
        Call call = getCallById(sid);
        // Returns at once for an unknown sid, or for a call that isCallEnded already reports as
        // ended.
        if (call == null || call.isCallEnded()) {
            return;
        }
        boolean connected = call.wasConnected();
        // Both values are read before setCallState. The duration is cut to whole seconds: 65400 ms
        // gives 65.
        long duration = call.getConnectedDuration() / 1000;
        call.setCallState(state);
        if (call.getXmppChannel() != null) {
            // Stops the call's signalling channel from receiving further messages.
            removeRtcMessageListener(call.getXmppChannel());
        }
        CallStatus status;
        // Any call that had connected is FINISHED, whatever its end state. MISSED must be tested
        // before plain CANCEL. Examples: a callee that never connected and was cancelled gets
        // MISSED, the caller in the same case gets CANCEL, and TIMEOUT or FAILED gets FAILED.
        if (connected) {
            status = CallStatus.FINISHED;
        } else if (state == Call.CallState.CANCEL && call.getCallRole() == Call.CallRole.CALLEE) {
            status = CallStatus.MISSED;
        } else if (state == Call.CallState.REJECT) {
            status = CallStatus.REJECT;
        } else if (state == Call.CallState.CANCEL) {
            status = CallStatus.CANCEL;
        } else {
            status = CallStatus.FAILED;
        }
        List<ICallManagerListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(callManagerListeners);
        }
        for (ICallManagerListener listener : listeners) {
            // The callee goes into from and the caller into sender.
            listener.onCallEnded(status, call.getCallee(), call.getCaller(), duration, end, connected);
        }
    }
}
