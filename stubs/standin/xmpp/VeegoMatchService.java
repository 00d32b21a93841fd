// Stand-in for the app's random match service (vshow:veegomatch): a queue of waiting users, paired as they come.
package standin.xmpp;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.UUID;

/**
 * A match request (&lt;query&gt;&lt;request&gt;...) waits in the queue until another user asks; the
 * two are then paired and each is sent the match as a set (&lt;response mid mJid caller callee
 * caller_full callee_full time/&gt;): the one who waited calls the one who asked.
 */
public final class VeegoMatchService implements ComponentService {
    public static final String NAMESPACE = "vshow:veegomatch";

    /** Full JIDs of the users waiting for a match, longest waiting first. */
    public final Deque<String> waiting = new ArrayDeque<>();

    @Override
    public String answer(Iq iq) throws Failure {
        if (iq.isGet() || XmlStream.child(iq.child, "request") == null) {
            throw new Failure("bad-request", "modify");
        }
        String peer;
        synchronized (waiting) {
            waiting.removeIf(user -> XmlStream.bare(user).equals(iq.fromBare()));
            peer = waiting.pollFirst();
            if (peer == null) {
                waiting.addLast(iq.from);
                return "";
            }
        }
        String mid = UUID.randomUUID().toString();
        long time = System.currentTimeMillis();
        send(iq, peer, iq.from, mid, peer, iq.from, time);
        send(iq, iq.from, peer, mid, peer, iq.from, time);
        return "";
    }

    private static void send(Iq iq, String to, String matched, String mid, String caller, String callee, long time) throws Failure {
        try {
            iq.component.send("<iq type='set' id='match-" + UUID.randomUUID() + "' from='" + XmlStream.escape(iq.to) + "' to='"
                    + XmlStream.escape(to) + "'><query xmlns='" + NAMESPACE + "'><response mid='" + mid + "' mJid='"
                    + XmlStream.escape(XmlStream.bare(matched)) + "' caller='" + XmlStream.escape(XmlStream.bare(caller)) + "' callee='"
                    + XmlStream.escape(XmlStream.bare(callee)) + "' caller_full='" + XmlStream.escape(caller) + "' callee_full='"
                    + XmlStream.escape(callee) + "' time='" + time + "'/></query></iq>");
        } catch (IOException e) {
            throw new Failure("remote-server-timeout", "wait");
        }
    }
}
