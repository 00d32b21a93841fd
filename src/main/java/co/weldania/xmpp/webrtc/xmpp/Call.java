/*
 * Holds the state of one video call from creation to its end. The state, the sid and the connect
 * time are changed through setters that also notify the registered listeners. ICallListener hears
 * about real state changes and OnSidChangeListener hears about every sid assignment. Each Call
 * holds its own copies of the signaling channel, the ICE server list and the transmitted values.
 * The type does no locking of its own.
 */
package co.weldania.xmpp.webrtc.xmpp;

import co.weldania.xmpp.webrtc.XmppSignalingChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * One video call: its sid, the caller and callee JIDs, its kind, state and role, the ICE servers the
 * hub gave it, and the values sent along with it.
 */
public class Call {

    public enum CallType {
        P2P, MATCH
    }

    public enum CallStreams {
        VIDEO, AUDIO
    }

    public enum CallRole {
        CALLER, CALLEE
    }

    public enum CallState {
        INIT, CALLING, RINGING, CONNECTING, CONNECTED, CANCEL, REJECT, TIMEOUT, FAILED, OVER
    }

    public enum VipCallStatus {
        REQUEST, ACCEPT, REFUSE, CANCEL
    }

    public interface OnSidChangeListener {
        void onSidChanged(String sid);
    }

    /** One STUN or TURN server for the call's peer connection. */
    public static class IceServer {
        public final String url;
        public final String user;
        public final String password;

        public IceServer(String url, String user, String password) {
            this.url = url;
            this.user = user;
            this.password = password;
        }
    }

    private String sid;
    private final String caller;
    private final String callee;
    private final CallType callType;
    private final CallStreams callStreams;
    private final String phoneSource;
    private final String sourceType;
    private String source;
    /**
     * Every call starts in INIT, and the first real change notifies with INIT as the old state.
     */
    private CallState callState = CallState.INIT;
    private CallState oldState = CallState.INIT;
    /**
     * The role defaults to CALLEE, so the side that places the call has to set CALLER itself.
     */
    private CallRole callRole = CallRole.CALLEE;
    /**
     * A plain HashMap, so getTransmitParam gives back the values in no fixed order.
     */
    private final HashMap<String, String> transmitParam = new HashMap<>();
    private final List<IceServer> iceServers = new ArrayList<>();
    private ICallListener callListener;
    private OnSidChangeListener onSidChangeListener;
    private boolean swap;
    private boolean specialCall;
    private Object rtcService;
    private XmppSignalingChannel xmppChannel;
    private String gPhoneType;
    private long callTime;
    private long connectedTime;

    /**
     * A call from caller to callee; phoneSource says where in the app it was started.
     */
    public Call(String caller, String callee, CallType callType, CallStreams callStreams, String phoneSource, String sourceType) {
        // A random UUID serves as the sid until the hub supplies one through setSid.
        this(UUID.randomUUID().toString(), caller, callee, callType, callStreams, phoneSource, sourceType);
    }

    public Call(String sid, String caller, String callee, CallType callType, CallStreams callStreams, String phoneSource, String sourceType) {
        this.sid = sid;
        this.caller = caller;
        this.callee = callee;
        this.callType = callType;
        this.callStreams = callStreams;
        this.phoneSource = phoneSource;
        this.sourceType = sourceType;
        // Set once at construction, so getCallTime measures from when the Call object was made,
        // not from when it connected.
        this.callTime = System.currentTimeMillis();
    }

    public String getSid() {
        return sid;
    }

    /** The hub may give the call another sid; the listener is told. */
    public void setSid(String sid) {
        this.sid = sid;
        // The listener fires on every call, even when the new sid equals the old one.
        if (onSidChangeListener != null) {
            onSidChangeListener.onSidChanged(sid);
        }
    }

    public String getCaller() {
        return caller;
    }

    public String getCallee() {
        return callee;
    }

    public CallType getCallType() {
        return callType;
    }

    public CallStreams getCallStreams() {
        return callStreams;
    }

    public String getPhoneSource() {
        return phoneSource;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public CallState getCallState() {
        return callState;
    }

    public CallState getOldState() {
        return oldState;
    }

    public void setCallState(CallState state) {
        // oldState is updated even when the state does not change. Going from CALLING to CALLING
        // leaves oldState at CALLING with no notification, so getOldState shows the previous
        // call's value, not the last different state.
        oldState = callState;
        callState = state;
        // Entering CONNECTED a second time resets connectedTime, so the duration is then measured
        // from the latest connect.
        if (state == CallState.CONNECTED) {
            connectedTime = System.currentTimeMillis();
        }
        // The listener hears only real changes. For example, INIT to CALLING gives
        // onCallStateChange(sid, INIT, CALLING).
        if (callListener != null && oldState != state) {
            callListener.onCallStateChange(sid, oldState, state);
        }
    }

    public boolean isCallEnded() {
        // Five of the ten states count as ended. CONNECTING and CONNECTED do not, nor do the early
        // states INIT, CALLING and RINGING.
        return callState == CallState.CANCEL || callState == CallState.REJECT || callState == CallState.TIMEOUT
                || callState == CallState.FAILED || callState == CallState.OVER;
    }

    public CallRole getCallRole() {
        return callRole;
    }

    public void setCallRole(CallRole callRole) {
        this.callRole = callRole;
    }

    public HashMap<String, String> getTransmitParam() {
        return transmitParam;
    }

    public void putTransmitParam(String key, String value) {
        transmitParam.put(key, value);
    }

    public List<IceServer> getIceServers() {
        return iceServers;
    }

    public ICallListener getCallListener() {
        return callListener;
    }

    public void setCallListener(ICallListener callListener) {
        this.callListener = callListener;
    }

    public void setOnSidChangeListener(OnSidChangeListener listener) {
        this.onSidChangeListener = listener;
    }

    public boolean isSwap() {
        return swap;
    }

    public void setSwap(boolean swap) {
        this.swap = swap;
    }

    public boolean isSpecialCall() {
        return specialCall;
    }

    public void setSpecialCall(boolean specialCall) {
        this.specialCall = specialCall;
    }

    public Object getRtcService() {
        return rtcService;
    }

    public void setRtcService(Object rtcService) {
        this.rtcService = rtcService;
    }

    public XmppSignalingChannel getXmppChannel() {
        return xmppChannel;
    }

    public void setXmppChannel(XmppSignalingChannel xmppChannel) {
        this.xmppChannel = xmppChannel;
    }

    public String getGPhoneType() {
        return gPhoneType;
    }

    public void setGPhoneType(String gPhoneType) {
        this.gPhoneType = gPhoneType;
    }

    /** When the call started, in milliseconds. */
    public long getCallTime() {
        return callTime;
    }

    /** How long the call has been connected, in milliseconds (0 if it never connected). */
    public long getConnectedDuration() {
        // A call that connected 5000 ms ago gives 5000. The value keeps growing after the call
        // ends, because the end time is never recorded.
        return connectedTime == 0 ? 0 : System.currentTimeMillis() - connectedTime;
    }

    /**
     * True once CONNECTED has been set at least once, even after the call later ends.
     */
    public boolean wasConnected() {
        return connectedTime != 0;
    }
}
