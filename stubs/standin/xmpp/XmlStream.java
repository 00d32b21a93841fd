// Stand-in XMPP plumbing: one XML stream over a socket to the stand-in XMPP server (prosody), read a stanza at a time.
package standin.xmpp;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** A client side of an XML stream: opens it, writes stanzas, reads each top-level element as a DOM element. */
public final class XmlStream implements AutoCloseable {
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w:.-]+)\\s*=\\s*(?:'([^']*)'|\"([^\"]*)\")");
    private final Socket socket;
    private final Reader in;
    private final Writer out;
    /** The attributes of the server's last stream header (id, from...). */
    public Map<String, String> header = new HashMap<>();

    public XmlStream(int port) throws IOException {
        socket = new Socket(InetAddress.getLoopbackAddress(), port);
        in = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8);
        out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
    }

    /** Opens (or restarts) the stream to the domain in the given namespace and reads the server's header. */
    public void open(String namespace, String to) throws IOException {
        write("<?xml version='1.0'?><stream:stream xmlns='" + namespace + "' xmlns:stream='http://etherx.jabber.org/streams' to='"
                + escape(to) + "' version='1.0'>");
        String tag;
        do {
            tag = readTag();
            if (tag == null) {
                throw new IOException("stream closed before its header");
            }
        } while (!tag.startsWith("<stream:stream"));
        header = new HashMap<>();
        Matcher matcher = ATTRIBUTE.matcher(tag);
        while (matcher.find()) {
            header.put(matcher.group(1), matcher.group(2) != null ? matcher.group(2) : matcher.group(3));
        }
    }

    public synchronized void write(String xml) throws IOException {
        out.write(xml);
        out.flush();
    }

    /** The next top-level element, or null when the stream ends. */
    public Element read() throws IOException {
        StringBuilder stanza = null;
        int depth = 0;
        while (true) {
            int c = in.read();
            if (c == -1) {
                return null;
            }
            if (c != '<') {
                if (stanza != null) {
                    stanza.append((char) c);
                }
                continue;
            }
            String tag = readTagAfterBracket();
            if (tag.startsWith("<?")) {
                continue;
            }
            if (tag.startsWith("</stream:stream")) {
                return null;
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
                return parse(stanza.toString());
            }
        }
    }

    private String readTag() throws IOException {
        int c;
        while ((c = in.read()) != -1) {
            if (c == '<') {
                return readTagAfterBracket();
            }
        }
        return null;
    }

    /** Reads a tag after its '<' up to its '>', keeping quoted values whole. */
    private String readTagAfterBracket() throws IOException {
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

    @Override
    public void close() {
        try {
            write("</stream:stream>");
        } catch (IOException ignored) {
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    public static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
    }

    public static Element parse(String xml) throws IOException {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        } catch (Exception e) {
            throw new IOException("bad stanza " + xml, e);
        }
    }

    public static String serialize(Element element) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(element), new StreamResult(writer));
            return writer.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first child element, or null. */
    public static Element firstChild(Element element) {
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                return (Element) node;
            }
        }
        return null;
    }

    /** The first child element with the tag name, or null. */
    public static Element child(Element element, String name) {
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && name.equals(((Element) node).getTagName())) {
                return (Element) node;
            }
        }
        return null;
    }

    public static String bare(String jid) {
        int slash = jid.indexOf('/');
        return slash < 0 ? jid : jid.substring(0, slash);
    }

    /** The local part of a JID, or null for a domain. */
    public static String local(String jid) {
        String bare = bare(jid);
        int at = bare.indexOf('@');
        return at < 0 ? null : bare.substring(0, at);
    }
}
