// Stand-in for the app's call-back service (vshow:callback): an anchor calls back a user whose call she missed; the user's app answers whether it rang.
package standin.xmpp;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A free anchor asks (jid: the user) to call back a user whose call she missed and who takes
 * call-backs (the hub's missed calls): the user's app gets the call-back (jid: the anchor, resource:
 * the anchor's resource) and rings. The app's answer (jid, resource, called, reason) is kept and
 * passed on to the anchor at that resource.
 */
public final class CallbackService implements ComponentService {
    public static final String NAMESPACE = "vshow:callback";
    private final VhubService hub;
    /** The users' answers, as "user anchor called reason", in order. */
    public final List<String> replies = new CopyOnWriteArrayList<>();

    public CallbackService(VhubService hub) {
        this.hub = hub;
    }

    @Override
    public String answer(Iq iq) throws Failure {
        if (iq.isGet()) {
            throw new Failure("bad-request", "modify");
        }
        if (iq.child.hasAttribute("called")) {
            replies.add(iq.fromBare() + " " + iq.attribute("jid") + " " + iq.attribute("called") + " " + iq.attribute("reason"));
            send("<message from='" + XmlStream.escape(iq.to) + "' to='" + XmlStream.escape(iq.attribute("jid") + "/" + iq.attribute("resource"))
                    + "'><callback xmlns='" + NAMESPACE + "' jid='" + XmlStream.escape(iq.fromBare()) + "' called='"
                    + XmlStream.escape(iq.attribute("called")) + "' reason='" + XmlStream.escape(iq.attribute("reason")) + "'/></message>", iq);
            return "";
        }
        String anchor = iq.fromBare();
        String user = XmlStream.bare(iq.attribute("jid"));
        if (hub.inCall(anchor)) {
            throw new Failure("unexpected-request", "wait");
        }
        VhubService.CallRecord missed = null;
        for (VhubService.CallRecord call : hub.missed.getOrDefault(anchor, Collections.emptyList())) {
            if (call.isCaller(user)) {
                missed = call;
            }
        }
        if (missed == null || !hub.missed.get(anchor).remove(missed)) {
            throw new Failure("item-not-found");
        }
        // Smack hands a pushed IQ to the app's stanza listeners only as a result: a get or set goes
        // to IQ request handlers alone.
        send("<iq type='result' id='callback-" + UUID.randomUUID() + "' from='" + XmlStream.escape(iq.to) + "' to='" + XmlStream.escape(missed.caller)
                + "'><callback xmlns='" + NAMESPACE + "' jid='" + XmlStream.escape(anchor) + "' resource='"
                + XmlStream.escape(iq.from.substring(iq.from.indexOf('/') + 1)) + "'/></iq>", iq);
        return "";
    }

    private static void send(String xml, Iq iq) throws Failure {
        try {
            iq.component.send(xml);
        } catch (IOException e) {
            throw new Failure("remote-server-timeout", "wait");
        }
    }
}
