// Stand-in for the app's call hub (vshow:vhub): routes the call IQs between the two users of each call and keeps its state.
package standin.xmpp;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Keeps each call by sid with its caller and callee: SessionInitiate rings the callee, the callee's
 * SessionAccept sends both sides PeerAnswered, its SessionReject ends the call at the caller
 * (SessionTerminate), the caller's SessionCancel reaches the callee as Transmit chatCancel, and each
 * side's signalling (WebRTCContent), blur, VIP and transmitted notices (Transmit, which the other
 * side gets as RTransmit), SessionTerminate and SessionFail go to the other side.
 */
public final class VhubService implements ComponentService {
    public static final String NAMESPACE = "vshow:vhub";
    /** The resource the app binds (XMPPDefines.Resource): where a user who has not written to the hub yet is rung. */
    static final String APP_RESOURCE = "chat";

    /** One call: its two sides (full JIDs) and how far it got. */
    public static final class CallRecord {
        public final String sid;
        public final String caller;
        public final String callee;
        public volatile String state = "ringing";
        /** The caller takes a call-back if the callee misses the call (its enable_call_back param). */
        public volatile boolean callBack;

        CallRecord(String sid, String caller, String callee) {
            this.sid = sid;
            this.caller = caller;
            this.callee = callee;
        }

        boolean isCaller(String jid) {
            return XmlStream.bare(jid).equals(XmlStream.bare(caller));
        }

        boolean isCallee(String jid) {
            return XmlStream.bare(jid).equals(XmlStream.bare(callee));
        }
    }

    /** The calls going on, by sid (a call leaves once it ended). */
    public final Map<String, CallRecord> calls = new ConcurrentHashMap<>();
    /** The full JID each user last wrote to the hub from, by bare JID. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** The calls whose ring is on its way to the callee, by the ring's IQ id. */
    private final Map<String, CallRecord> ringing = new ConcurrentHashMap<>();
    private final AtomicBoolean listening = new AtomicBoolean();
    private volatile XmppComponent component;

    @Override
    public String answer(Iq iq) throws Failure {
        if (iq.isGet()) {
            throw new Failure("bad-request", "modify");
        }
        sessions.put(iq.fromBare(), iq.from);
        String action = iq.attribute("action");
        String sid = iq.attribute("sid");
        if ("SessionInitiate".equals(action)) {
            String callee = XmlStream.bare(iq.attribute("jid"));
            if (sid.isEmpty() || XmlStream.local(callee) == null || calls.containsKey(sid)) {
                throw new Failure("bad-request", "modify");
            }
            CallRecord call = new CallRecord(sid, iq.from, sessions.getOrDefault(callee, callee + "/" + APP_RESOURCE));
            call.callBack = "true".equals(param(iq.child, "enable_call_back"));
            calls.put(sid, call);
            if (listening.compareAndSet(false, true)) {
                iq.component.listeners.add(this::onStanza);
            }
            String id = send(iq, call.callee, "action='SessionInitiate'", call, children(iq.child, null));
            ringing.put(id, call);
            return "";
        }
        CallRecord call = calls.get(sid);
        if (call == null || !(call.isCaller(iq.from) || call.isCallee(iq.from))) {
            throw new Failure("item-not-found");
        }
        String other = call.isCaller(iq.from) ? call.callee : call.caller;
        switch (action) {
            case "SessionAccept":
            case "SessionReject":
                if (!call.isCallee(iq.from) || !"ringing".equals(call.state)) {
                    throw new Failure("unexpected-request", "wait");
                }
                if ("SessionAccept".equals(action)) {
                    // Each side now sets up its peer connection; its signalling comes through here.
                    call.state = "accepted";
                    send(iq, call.caller, "action='PeerAnswered'", call, "");
                    send(iq, call.callee, "action='PeerAnswered'", call, "");
                } else {
                    end(call, "rejected");
                    send(iq, call.caller, "action='SessionTerminate'", call, children(iq.child, null));
                }
                return "";
            case "SessionCancel":
                if (!call.isCaller(iq.from)) {
                    throw new Failure("unexpected-request", "wait");
                }
                end(call, "cancelled");
                send(iq, call.callee, "action='Transmit' transmitAction='chatCancel'", call, "");
                return "";
            case "SessionConnect":
                call.state = "connected";
                return "";
            case "SessionTerminate":
            case "SessionFail":
                end(call, "SessionTerminate".equals(action) ? "over" : "failed");
                send(iq, other, "action='" + action + "'", call, "");
                return "";
            case "WebRTCContent":
                if ("ringing".equals(call.state)) {
                    throw new Failure("unexpected-request", "wait");
                }
                send(iq, other, "action='WebRTCContent'" + (iq.attribute("no").isEmpty() ? "" : " no='" + XmlStream.escape(iq.attribute("no")) + "'"),
                        call, children(iq.child, "content"));
                return "";
            case "Blur":
            case "BlurCancel":
            case "VipChat":
                send(iq, other, "action='" + action + "'", call, children(iq.child, null));
                return "";
            case "Transmit":
                send(iq, other, "action='RTransmit' transmitAction='" + XmlStream.escape(iq.attribute("transmitAction")) + "'"
                        + ("true".equals(iq.attribute("face")) ? " face='true'" : ""), call, children(iq.child, null));
                return "";
            default:
                throw new Failure("feature-not-implemented");
        }
    }

    /** A callee the ring did not reach (offline): the call fails at the caller. */
    private void onStanza(Element stanza) {
        CallRecord call = ringing.remove(stanza.getAttribute("id"));
        if (call != null && "error".equals(stanza.getAttribute("type")) && calls.containsKey(call.sid)) {
            end(call, "failed");
            try {
                iq(stanza.getAttribute("to"), call.caller, "action='SessionFail'", call, "");
            } catch (Failure ignored) {
            }
        }
    }

    private void end(CallRecord call, String state) {
        if (call.callBack && "ringing".equals(call.state)) {
            missed.computeIfAbsent(XmlStream.bare(call.callee), k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(call);
        }
        call.state = state;
        calls.remove(call.sid);
    }

    private String send(Iq iq, String to, String attributes, CallRecord call, String children) throws Failure {
        this.component = iq.component;
        return iq(iq.to, to, attributes, call, children);
    }

    /** Sends one vhub IQ set about the call to one side (jid names the other side); returns its id. */
    private String iq(String hub, String to, String attributes, CallRecord call, String children) throws Failure {
        String peer = XmlStream.bare(to).equals(XmlStream.bare(call.caller)) ? call.callee : call.caller;
        String id = "vhub-" + UUID.randomUUID();
        try {
            component.send("<iq type='set' id='" + id + "' from='" + XmlStream.escape(hub) + "' to='"
                    + XmlStream.escape(to) + "'><vhub xmlns='" + NAMESPACE + "' " + attributes + " sid='" + XmlStream.escape(call.sid)
                    + "' jid='" + XmlStream.escape(XmlStream.bare(peer)) + "'>" + children + "</vhub></iq>");
        } catch (IOException e) {
            throw new Failure("remote-server-timeout", "wait");
        }
        return id;
    }

    /** The request's child elements (only those named name, unless null), as XML text. */
    private static String children(Element element, String name) {
        StringBuilder children = new StringBuilder();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (name == null || name.equals(((Element) node).getTagName()))) {
                children.append(XmlStream.serialize((Element) node));
            }
        }
        return children.toString();
    }

    /** Calls that ended before the callee answered, whose callers take a call-back, by the callee's bare JID. */
    public final Map<String, java.util.List<CallRecord>> missed = new ConcurrentHashMap<>();

    /** Whether the user (bare JID) is in a call that goes on. */
    public boolean inCall(String jid) {
        for (CallRecord call : calls.values()) {
            if (call.isCaller(jid) || call.isCallee(jid)) {
                return true;
            }
        }
        return false;
    }

    /** The value of the request's param child of that name ("" when it has none). */
    private static String param(Element element, String name) {
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && "param".equals(((Element) node).getTagName()) && name.equals(((Element) node).getAttribute("name"))) {
                return ((Element) node).getAttribute("value");
            }
        }
        return "";
    }
}
