// Stand-in for the app's server-side XMPP components: one XEP-0114 stream to prosody per component domain, each IQ dispatched by its child's namespace to a ComponentService.
package standin.xmpp;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

/**
 * Connects as each component domain that the manifest's meta-data names (those prosody's config
 * declares with the component secret) and answers the IQs sent to them: the service registered for
 * the namespace of the IQ's child answers; disco#info lists the registered namespaces; any other
 * IQ gets service-unavailable. Other stanzas (messages, presences, answers to IQs a service sent)
 * go to the listeners.
 */
public final class XmppComponent {
    /** The component domains of stubs/prosody/prosody.cfg.lua (the manifest's xmpp_*_service values but upload and pubsub, which are prosody's own). */
    public static final String[] DOMAINS = {"video", "push", "follow", "report", "help", "anchorlist", "anchorvideo", "gift",
            "ejabberdupload", "payhelp", "userlist", "match", "matchvideo"};
    private static final Pattern FROM = Pattern.compile("\\sfrom\\s*=\\s*['\"]([^'\"]*)['\"]");

    private final Prosody prosody;
    private final Map<String, ComponentService> services = new ConcurrentHashMap<>();
    private final Map<String, XmlStream> streams = new ConcurrentHashMap<>();
    /** Called (on the domain's reader thread) with every stanza that is not an IQ get or set. */
    public final List<Consumer<Element>> listeners = new CopyOnWriteArrayList<>();

    public XmppComponent(Prosody prosody) {
        this.prosody = prosody;
    }

    /** The service answers the IQs whose child has the namespace. */
    public void register(String namespace, ComponentService service) {
        services.put(namespace, service);
    }

    public ComponentService service(String namespace) {
        return services.get(namespace);
    }

    /** Opens the stream of every domain (handshake: SHA-1 of the stream id and the secret). */
    public void connect() throws IOException {
        for (String name : DOMAINS) {
            String domain = name + "." + Prosody.DOMAIN;
            XmlStream stream = new XmlStream(prosody.componentPort);
            stream.open("jabber:component:accept", domain);
            stream.write("<handshake>" + sha1(stream.header.get("id") + Prosody.COMPONENT_SECRET) + "</handshake>");
            Element reply = stream.read();
            if (reply == null || !"handshake".equals(reply.getTagName())) {
                stream.close();
                throw new IOException("component " + domain + " refused: " + (reply == null ? "stream closed" : XmlStream.serialize(reply)));
            }
            streams.put(domain, stream);
            Thread reader = new Thread(() -> read(stream), "component-" + domain);
            reader.setDaemon(true);
            reader.start();
        }
    }

    public void close() {
        for (XmlStream stream : streams.values()) {
            stream.close();
        }
        streams.clear();
    }

    /** Sends a stanza from one of the component's domains (its 'from' picks the stream). */
    public void send(String xml) throws IOException {
        Matcher from = FROM.matcher(xml.substring(0, xml.indexOf('>')));
        XmlStream stream = from.find() ? streams.get(XmlStream.bare(from.group(1)).replaceFirst("^[^@]*@", "")) : null;
        if (stream == null) {
            throw new IOException("no component stream for " + xml);
        }
        stream.write(xml);
    }

    private void read(XmlStream stream) {
        try {
            Element stanza;
            while ((stanza = stream.read()) != null) {
                String type = stanza.getAttribute("type");
                if ("iq".equals(stanza.getTagName()) && ("get".equals(type) || "set".equals(type))) {
                    stream.write(answer(new Iq(stanza, this)));
                } else {
                    for (Consumer<Element> listener : listeners) {
                        listener.accept(stanza);
                    }
                }
            }
        } catch (IOException e) {
            // The stream ended (prosody stopped or close()).
        }
    }

    private String answer(Iq iq) {
        String namespace = iq.child == null ? "" : iq.child.getAttribute("xmlns");
        String head = "<iq id='" + XmlStream.escape(iq.id) + "' from='" + XmlStream.escape(iq.to) + "' to='" + XmlStream.escape(iq.from) + "' type='";
        if ("http://jabber.org/protocol/disco#info".equals(namespace) && iq.isGet()) {
            StringBuilder info = new StringBuilder("<query xmlns='http://jabber.org/protocol/disco#info'><identity category='component' type='generic'/>");
            for (String served : services.keySet()) {
                info.append("<feature var='").append(XmlStream.escape(served)).append("'/>");
            }
            return head + "result'>" + info + "</query></iq>";
        }
        ComponentService service = services.get(namespace);
        try {
            if (service == null) {
                throw new ComponentService.Failure("service-unavailable");
            }
            return head + "result'>" + service.answer(iq) + "</iq>";
        } catch (ComponentService.Failure failure) {
            return head + "error'><error type='" + failure.type + "'><" + failure.condition
                    + " xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/></error></iq>";
        } catch (RuntimeException e) {
            return head + "error'><error type='wait'><internal-server-error xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/></error></iq>";
        }
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
