// Stand-in for the XMPP server (no prosody on this machine): one domain on 127.0.0.1, SASL PLAIN without TLS, resource binding, rosters with subscriptions, vCards, presence and message routing with offline delivery.
package standin;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class XmppStandInServer {
    public final String domain;
    /** Passwords by local part. */
    public final Map<String, String> accounts = new ConcurrentHashMap<>();
    /** Rosters by local part: contact bare JID to subscription (none, to, from, both). */
    private final Map<String, Map<String, String>> rosters = new ConcurrentHashMap<>();
    /** Messages kept for users with no session, by local part. */
    private final Map<String, List<String>> offline = new ConcurrentHashMap<>();
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final ServerSocket serverSocket;

    private XmppStandInServer(String domain) throws IOException {
        this.domain = domain;
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket socket = serverSocket.accept();
                    Thread reader = new Thread(() -> new Session(socket).run(), "xmpp-standin-session");
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "xmpp-standin");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public static XmppStandInServer start(String domain) throws IOException {
        return new XmppStandInServer(domain);
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Session session : sessions) {
            session.close();
        }
    }

    private Map<String, String> roster(String user) {
        return rosters.computeIfAbsent(user, k -> new ConcurrentHashMap<>());
    }

    private static String bare(String jid) {
        int slash = jid.indexOf('/');
        return slash < 0 ? jid : jid.substring(0, slash);
    }

    private static String local(String jid) {
        String bare = bare(jid);
        int at = bare.indexOf('@');
        return at < 0 ? null : bare.substring(0, at);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
    }

    private static Element parse(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    }

    private static String serialize(Element element) throws Exception {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter out = new StringWriter();
        transformer.transform(new DOMSource(element), new StreamResult(out));
        return out.toString();
    }

    private static Element firstChild(Element element) {
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                return (Element) node;
            }
        }
        return null;
    }

    private List<Session> sessionsOf(String user) {
        List<Session> found = new ArrayList<>();
        for (Session session : sessions) {
            if (session.available && user.equals(session.user)) {
                found.add(session);
            }
        }
        return found;
    }

    /** Sends to a full JID's session, or to every available session of a bare JID. */
    private boolean deliver(String to, String xml) {
        boolean sent = false;
        for (Session session : sessions) {
            if (session.jid == null) {
                continue;
            }
            if (to.equals(session.jid) || (to.equals(bare(session.jid)) && session.available)) {
                session.write(xml);
                sent = true;
            }
        }
        return sent;
    }

    private void pushRosterItem(String user, String contact) {
        String subscription = roster(user).get(contact);
        String push = "<iq type='set' id='push" + UUID.randomUUID() + "'><query xmlns='jabber:iq:roster'><item jid='"
                + escape(contact) + "' subscription='" + subscription + "'/></query></iq>";
        for (Session session : sessions) {
            if (user.equals(session.user) && session.jid != null) {
                session.write(push);
            }
        }
    }

    private static String addSubscription(String current, String side) {
        if (current == null || "none".equals(current) || side.equals(current)) {
            return side;
        }
        return "both";
    }

    /** One client stream. */
    private final class Session {
        final Socket socket;
        final Writer out;
        final Reader in;
        String user;
        String jid;
        boolean available;

        Session(Socket socket) {
            this.socket = socket;
            Writer writer = null;
            Reader reader = null;
            try {
                writer = new java.io.OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
                reader = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8);
            } catch (IOException ignored) {
            }
            out = writer;
            in = reader;
        }

        synchronized void write(String xml) {
            try {
                out.write(xml);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            sessions.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        void run() {
            sessions.add(this);
            try {
                String tag;
                StringBuilder stanza = null;
                int depth = 0;
                int c;
                StringBuilder text = new StringBuilder();
                while ((c = in.read()) != -1) {
                    if (c != '<') {
                        if (stanza != null) {
                            stanza.append((char) c);
                        }
                        continue;
                    }
                    tag = readTag();
                    if (tag.startsWith("<?")) {
                        continue;
                    }
                    if (tag.startsWith("<stream:stream")) {
                        openStream();
                        continue;
                    }
                    if (tag.startsWith("</stream:stream")) {
                        write("</stream:stream>");
                        break;
                    }
                    if (stanza == null) {
                        stanza = new StringBuilder();
                    }
                    stanza.append(tag);
                    if (tag.startsWith("</")) {
                        depth--;
                    } else if (!tag.endsWith("/>")) {
                        depth++;
                    }
                    if (depth == 0) {
                        handle(parse(stanza.toString()));
                        stanza = null;
                    }
                }
            } catch (Exception e) {
                // A broken stream ends the session.
            }
            boolean wasAvailable = available;
            close();
            if (wasAvailable) {
                broadcastPresence("<presence type='unavailable'/>");
            }
        }

        /** Reads a tag after its '<' up to its '>', keeping quoted values whole. */
        private String readTag() throws IOException {
            StringBuilder tag = new StringBuilder("<");
            char quote = 0;
            int c;
            while ((c = in.read()) != -1) {
                tag.append((char) c);
                if (quote != 0) {
                    if (c == quote) {
                        quote = 0;
                    }
                } else if (c == '"' || c == '\'') {
                    quote = (char) c;
                } else if (c == '>') {
                    break;
                }
            }
            return tag.toString();
        }

        private void openStream() {
            StringBuilder reply = new StringBuilder("<?xml version='1.0'?><stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' from='")
                    .append(domain).append("' id='").append(UUID.randomUUID()).append("' version='1.0' xml:lang='en'><stream:features>");
            if (user == null) {
                reply.append("<mechanisms xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><mechanism>PLAIN</mechanism></mechanisms>");
            } else {
                reply.append("<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/>");
            }
            write(reply.append("</stream:features>").toString());
        }

        private void handle(Element stanza) throws Exception {
            switch (stanza.getTagName()) {
                case "auth":
                    authenticate(stanza.getTextContent());
                    break;
                case "iq":
                    if (user != null) {
                        iq(stanza);
                    }
                    break;
                case "presence":
                    if (jid != null) {
                        presence(stanza);
                    }
                    break;
                case "message":
                    if (jid != null) {
                        message(stanza);
                    }
                    break;
                default:
                    break;
            }
        }

        private void authenticate(String initialResponse) {
            String[] parts = new String(Base64.getDecoder().decode(initialResponse.trim()), StandardCharsets.UTF_8).split("\u0000", -1);
            String name = parts.length == 3 ? parts[1] : null;
            if (name != null && name.endsWith("@" + domain)) {
                name = name.substring(0, name.indexOf('@'));
            }
            if (name != null && parts[2].equals(accounts.get(name))) {
                user = name;
                write("<success xmlns='urn:ietf:params:xml:ns:xmpp-sasl'/>");
            } else {
                write("<failure xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><not-authorized/></failure>");
            }
        }

        private void reply(Element iq, String child) {
            write("<iq type='result' id='" + escape(iq.getAttribute("id")) + "' to='" + escape(jid) + "'"
                    + (iq.hasAttribute("to") ? " from='" + escape(iq.getAttribute("to")) + "'" : "") + ">" + child + "</iq>");
        }

        private void error(Element iq, String condition) {
            write("<iq type='error' id='" + escape(iq.getAttribute("id")) + "' to='" + escape(jid) + "'"
                    + (iq.hasAttribute("to") ? " from='" + escape(iq.getAttribute("to")) + "'" : "")
                    + "><error type='cancel'><" + condition + " xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/></error></iq>");
        }

        private void iq(Element iq) throws Exception {
            Element query = firstChild(iq);
            String namespace = query == null ? "" : query.getAttribute("xmlns");
            String to = iq.getAttribute("to");
            String type = iq.getAttribute("type");
            if ("urn:ietf:params:xml:ns:xmpp-bind".equals(namespace)) {
                Element resource = query.getElementsByTagName("resource").getLength() > 0
                        ? (Element) query.getElementsByTagName("resource").item(0) : null;
                jid = user + "@" + domain + "/" + (resource != null ? resource.getTextContent() : UUID.randomUUID().toString());
                reply(iq, "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'><jid>" + escape(jid) + "</jid></bind>");
                return;
            }
            if (jid == null) {
                error(iq, "not-authorized");
                return;
            }
            boolean toServer = to.isEmpty() || to.equals(domain) || to.equals(user + "@" + domain);
            if (!toServer && local(to) != null) {
                // Routed to another user: a request to his bare JID is the server's to answer.
                if ("vcard-temp".equals(namespace) && !to.contains("/")) {
                    vCard(iq, local(to));
                    return;
                }
                iq.setAttribute("from", jid);
                if (!deliver(to, serialize(iq)) && ("get".equals(type) || "set".equals(type))) {
                    error(iq, "service-unavailable");
                }
                return;
            }
            if ("result".equals(type) || "error".equals(type)) {
                return;
            }
            if ("jabber:iq:roster".equals(namespace) && "get".equals(type)) {
                StringBuilder items = new StringBuilder("<query xmlns='jabber:iq:roster'>");
                for (Map.Entry<String, String> entry : new LinkedHashMap<>(roster(user)).entrySet()) {
                    items.append("<item jid='").append(escape(entry.getKey())).append("' subscription='").append(entry.getValue()).append("'/>");
                }
                reply(iq, items.append("</query>").toString());
            } else if ("jabber:iq:roster".equals(namespace) && "set".equals(type)) {
                Element item = firstChild(query);
                String contact = bare(item.getAttribute("jid"));
                if ("remove".equals(item.getAttribute("subscription"))) {
                    roster(user).remove(contact);
                } else {
                    roster(user).putIfAbsent(contact, "none");
                }
                reply(iq, "");
                pushRosterItem(user, contact);
            } else if ("vcard-temp".equals(namespace) && "get".equals(type)) {
                vCard(iq, user);
            } else if ("vcard-temp".equals(namespace) && "set".equals(type)) {
                vCards.put(user, serialize(query));
                reply(iq, "");
            } else if ("urn:xmpp:blocking".equals(namespace)) {
                java.util.Set<String> blocked = blocklists.computeIfAbsent(user, k -> ConcurrentHashMap.newKeySet());
                StringBuilder items = new StringBuilder();
                for (Node node = query.getFirstChild(); node != null; node = node.getNextSibling()) {
                    if (node instanceof Element && "block".equals(query.getTagName())) {
                        blocked.add(bare(((Element) node).getAttribute("jid")));
                    } else if (node instanceof Element && "unblock".equals(query.getTagName())) {
                        blocked.remove(bare(((Element) node).getAttribute("jid")));
                    }
                }
                for (String contact : blocked) {
                    items.append("<item jid='").append(escape(contact)).append("'/>");
                }
                reply(iq, "get".equals(type) ? "<blocklist xmlns='urn:xmpp:blocking'>" + items + "</blocklist>" : "");
            } else if ("urn:xmpp:ping".equals(namespace) || "urn:ietf:params:xml:ns:xmpp-session".equals(namespace)
                    || "vshow:push".equals(namespace)) {
                reply(iq, "");
            } else {
                error(iq, "service-unavailable");
            }
        }

        private void vCard(Element iq, String owner) {
            String stored = owner == null ? null : vCards.get(owner);
            reply(iq, stored != null ? stored : "<vCard xmlns='vcard-temp'/>");
        }

        private void presence(Element presence) throws Exception {
            String to = presence.getAttribute("to");
            String type = presence.getAttribute("type");
            if (to.isEmpty()) {
                boolean first = !available;
                available = !"unavailable".equals(type);
                presence.setAttribute("from", jid);
                broadcastPresence(serialize(presence));
                if (first && available) {
                    // The contacts' presences, then what was kept while offline.
                    for (Map.Entry<String, String> entry : roster(user).entrySet()) {
                        if (("to".equals(entry.getValue()) || "both".equals(entry.getValue())) && local(entry.getKey()) != null) {
                            for (Session contact : sessionsOf(local(entry.getKey()))) {
                                write("<presence from='" + escape(contact.jid) + "' to='" + escape(jid) + "'/>");
                            }
                        }
                    }
                    List<String> kept = offline.remove(user);
                    if (kept != null) {
                        for (String xml : kept) {
                            write(xml);
                        }
                    }
                }
                return;
            }
            String contact = bare(to);
            String me = user + "@" + domain;
            String contactUser = local(contact);
            if ("subscribed".equals(type)) {
                roster(user).put(contact, addSubscription(roster(user).get(contact), "from"));
                pushRosterItem(user, contact);
                if (contactUser != null) {
                    roster(contactUser).put(me, addSubscription(roster(contactUser).get(me), "to"));
                    pushRosterItem(contactUser, me);
                }
            } else if ("subscribe".equals(type)) {
                roster(user).putIfAbsent(contact, "none");
            }
            presence.setAttribute("from", "subscribe".equals(type) || "subscribed".equals(type)
                    || "unsubscribe".equals(type) || "unsubscribed".equals(type) ? me : jid);
            String xml = serialize(presence);
            if (!deliver(contact, xml) && contactUser != null && type.startsWith("subscribe")) {
                offline.computeIfAbsent(contactUser, k -> new CopyOnWriteArrayList<>()).add(xml);
            }
        }

        private void broadcastPresence(String xml) {
            for (Map.Entry<String, String> entry : roster(user).entrySet()) {
                if ("from".equals(entry.getValue()) || "both".equals(entry.getValue())) {
                    deliver(entry.getKey(), xml);
                }
            }
            for (Session session : sessions) {
                if (session != this && user.equals(session.user) && session.jid != null) {
                    session.write(xml);
                }
            }
        }

        private void message(Element message) throws Exception {
            String to = message.getAttribute("to");
            message.setAttribute("from", jid);
            String xml = serialize(message);
            String contactUser = local(to);
            if (contactUser != null && blocklists.getOrDefault(contactUser, java.util.Collections.emptySet()).contains(user + "@" + domain)) {
                // XEP-0191: the recipient blocked the sender.
                return;
            }
            if (!deliver(to, xml) && !deliver(bare(to), xml) && contactUser != null
                    && to.endsWith(domain) && accounts.containsKey(contactUser)) {
                offline.computeIfAbsent(contactUser, k -> new CopyOnWriteArrayList<>()).add(xml);
            }
        }
    }

    /**
     * Sends a friend message (the app's extras: type 400, the action, the JID it is about and the
     * source) from the user "from" to the user "to", kept for him while he is offline; false when
     * "to" has no account here.
     */
    public boolean sendFriendMessage(String from, String to, String action, String source) {
        String user = local(to);
        if (user == null || !accounts.containsKey(user)) {
            return false;
        }
        String xml = "<message type='normal' id='" + UUID.randomUUID() + "' from='" + escape(from) + "' to='" + escape(bare(to))
                + "'><extras xmlns='urn:xmpp:message:extras'><type>400</type><text-action>" + escape(action)
                + "</text-action><text-jid>" + escape(from) + "</text-jid><source>" + escape(source == null ? "" : source)
                + "</source></extras></message>";
        if (!deliver(bare(to), xml)) {
            offline.computeIfAbsent(user, k -> new CopyOnWriteArrayList<>()).add(xml);
        }
        return true;
    }

    /** Blocked bare JIDs by local part (XEP-0191). */
    private final Map<String, java.util.Set<String>> blocklists = new ConcurrentHashMap<>();
    /** vCards by local part, as stored by their owners. */
    private final Map<String, String> vCards = new ConcurrentHashMap<>();
}
