// Stand-in XMPP server: runs Debian's prosody (stubs/prosody/prosody.cfg.lua) on 127.0.0.1 for one stand-in API server, and makes its accounts by in-band registration.
package standin.xmpp;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Element;

/**
 * One prosody process (stubs/prosody/run.sh) with the domain "localhost" on free loopback ports, its
 * data in a temporary directory; stop() ends it (and the JVM's exit, if nobody stopped it).
 */
public final class Prosody {
    public static final String DOMAIN = "localhost";
    /** The component secret of stubs/prosody/prosody.cfg.lua. */
    public static final String COMPONENT_SECRET = "livechat-standin";

    public final int c2sPort;
    public final int componentPort;
    public final int httpPort;
    public final File dir;
    /** The local parts of the accounts register() made. */
    public final Set<String> users = ConcurrentHashMap.newKeySet();
    private final Process process;
    private final Thread exitHook;

    private Prosody() throws IOException {
        int[] ports = freePorts(3);
        c2sPort = ports[0];
        componentPort = ports[1];
        httpPort = ports[2];
        dir = Files.createTempDirectory("prosody").toFile();
        File script = new File(root(), "stubs/prosody/run.sh");
        process = new ProcessBuilder("bash", script.getPath(), dir.getPath(), String.valueOf(c2sPort),
                String.valueOf(componentPort), String.valueOf(httpPort))
                .redirectErrorStream(true).redirectOutput(new File(dir, "console.log")).start();
        exitHook = new Thread(process::destroy);
        Runtime.getRuntime().addShutdownHook(exitHook);
    }

    /** Starts prosody and waits until it takes connections (c2s, components and HTTP). */
    public static Prosody start() throws IOException {
        Prosody prosody = new Prosody();
        long end = System.currentTimeMillis() + 20000;
        while (!(prosody.accepts(prosody.c2sPort) && prosody.accepts(prosody.componentPort) && prosody.accepts(prosody.httpPort))) {
            if (!prosody.process.isAlive() || System.currentTimeMillis() > end) {
                prosody.stop();
                throw new IOException("prosody did not start: " + new String(Files.readAllBytes(new File(prosody.dir, "console.log").toPath()),
                        StandardCharsets.UTF_8));
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        return prosody;
    }

    public void stop() {
        process.destroy();
        try {
            // prosody sometimes stays in its shutdown (seen while a client's session was closing): end it after 5 s
            if (!process.waitFor(5, java.util.concurrent.TimeUnit.SECONDS)) {
                process.destroyForcibly().waitFor();
            }
            Runtime.getRuntime().removeShutdownHook(exitHook);
        } catch (InterruptedException | IllegalStateException ignored) {
        }
    }

    /** The project directory: where stubs/prosody is, from the working directory up. */
    private static File root() {
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            if (new File(dir, "stubs/prosody/run.sh").isFile()) {
                return dir;
            }
        }
        throw new IllegalStateException("stubs/prosody/run.sh not found above " + System.getProperty("user.dir"));
    }

    /** Distinct free ports: each stays taken until all are picked, so no port is handed out twice. */
    private static int[] freePorts(int count) throws IOException {
        ServerSocket[] sockets = new ServerSocket[count];
        int[] ports = new int[count];
        try {
            for (int i = 0; i < count; i++) {
                sockets[i] = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
                ports[i] = sockets[i].getLocalPort();
            }
        } finally {
            for (ServerSocket socket : sockets) {
                if (socket != null) {
                    socket.close();
                }
            }
        }
        return ports;
    }

    private boolean accepts(int port) {
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Makes the account by in-band registration (XEP-0077), before any login; false when the
     * server refuses it (a taken name: conflict).
     */
    public boolean register(String user, String password) throws IOException {
        try (XmlStream stream = new XmlStream(c2sPort)) {
            stream.open("jabber:client", DOMAIN);
            String id = "reg-" + UUID.randomUUID();
            stream.write("<iq type='set' id='" + id + "'><query xmlns='jabber:iq:register'><username>" + XmlStream.escape(user)
                    + "</username><password>" + XmlStream.escape(password) + "</password></query></iq>");
            Element answer = answerTo(stream, id);
            boolean made = answer != null && "result".equals(answer.getAttribute("type"));
            if (made) {
                users.add(user);
            }
            return made;
        }
    }

    /** Logs in as the user (SASL PLAIN, a bound resource) and hands back the open stream; the caller closes it. */
    public XmlStream login(String user, String password) throws IOException {
        XmlStream stream = new XmlStream(c2sPort);
        stream.open("jabber:client", DOMAIN);
        stream.write("<auth xmlns='urn:ietf:params:xml:ns:xmpp-sasl' mechanism='PLAIN'>" + Base64.getEncoder().encodeToString(
                ("\0" + user + "\0" + password).getBytes(StandardCharsets.UTF_8)) + "</auth>");
        Element reply;
        do {
            reply = stream.read();
        } while (reply != null && !"success".equals(reply.getTagName()) && !"failure".equals(reply.getTagName()));
        if (reply == null || !"success".equals(reply.getTagName())) {
            stream.close();
            throw new IOException("login refused for " + user);
        }
        stream.open("jabber:client", DOMAIN);
        String id = "bind-" + UUID.randomUUID();
        stream.write("<iq type='set' id='" + id + "'><bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/></iq>");
        if (answerTo(stream, id) == null) {
            stream.close();
            throw new IOException("no resource bound for " + user);
        }
        return stream;
    }

    /** Reads up to the IQ answer with the id (null when the stream ends first). */
    static Element answerTo(XmlStream stream, String id) throws IOException {
        Element stanza;
        while ((stanza = stream.read()) != null) {
            if ("iq".equals(stanza.getTagName()) && id.equals(stanza.getAttribute("id"))) {
                return stanza;
            }
        }
        return null;
    }

    /** Saves the user's vCard (nickname and picture URL) at the chat server, as his own client does. */
    public void publishVCard(String user, String password, String nickname, String avatarUrl) throws IOException {
        try (XmlStream stream = login(user, password)) {
            String id = "vcard-" + UUID.randomUUID();
            stream.write("<iq type='set' id='" + id + "'><vCard xmlns='vcard-temp'><NICKNAME>" + XmlStream.escape(nickname)
                    + "</NICKNAME><URL>" + XmlStream.escape(avatarUrl) + "</URL></vCard></iq>");
            answerTo(stream, id);
        }
    }
}
