package co.weldania.xmpp;

import android.text.TextUtils;

import auth.AuthManager;

import co.weldania.xmpp.iq.MatchIQRequestHandler;
import co.weldania.xmpp.webrtc.iq.BaseRtcIQRequestHandler;

import events.ConnectionState;
import events.ConnectionStateEvent;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.filter.OrFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.StreamError;
import org.jivesoftware.smack.provider.ProviderFileLoader;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

import settings.AppSettings;

/**
 * The app's one XMPP connection: logs in with the JID and password of the HTTP login, registers
 * the app's IQ and extension providers and IQ handlers, keeps the roster, and turns incoming chat
 * messages into stored messages announced on the chat event stream.
 */
public class XMPPManager {

    /**
     * The app's providers, in Smack's provider file form (classes are loaded by name).
     */
    private static final String PROVIDERS = "<?xml version=\"1.0\"?><smackProviders>"
            + iq("query", "vshow:veegomatch", "co.weldania.xmpp.iq.MatchIQProvider")
            + iq("user-list", "vshow:user-list", "co.weldania.xmpp.iq.UserIQProvider")
            + iq("query", "vchat:taglist", "co.weldania.xmpp.iq.TagIQProvider")
            + iq("query", "work-report", "co.weldania.xmpp.iq.WorkReportIQProvider")
            + iq("vhub", "vshow:vhub", "co.weldania.xmpp.webrtc.iq.BaseRtcInfoProvider")
            + iq("push", "vshow:push", "co.weldania.xmpp.iq.ServiceIQProvider")
            + iq("video", "vshow:anchorvideo", "co.weldania.xmpp.iq.ServiceIQProvider")
            + iq("callback", "vshow:callback", "co.weldania.xmpp.iq.ServiceIQProvider")
            + iq("gift", "gift-service", "co.weldania.xmpp.iq.ServiceIQProvider")
            + iq("report", "report-monitor", "co.weldania.xmpp.iq.ServiceIQProvider")
            + "<extensionProvider> <elementName>gift-service</elementName> <namespace>gift-service</namespace> "
            + "<className>co.weldania.xmpp.iq.GiftMessage</className></extensionProvider>"
            + "<extensionProvider> <elementName>report</elementName> <namespace>report-monitor</namespace> "
            + "<className>co.weldania.xmpp.iq.ReportMonitorMessage</className></extensionProvider>"
            + "</smackProviders>";

    private static String iq(String element, String namespace, String className) {
        // Smack's loader steps over the white space between the elements.
        return "<iqProvider> <elementName>" + element + "</elementName> <namespace>" + namespace
                + "</namespace> <className>" + className + "</className></iqProvider>";
    }

    static volatile XMPPManager instance;
    private static boolean providersLoaded;

    public final XMPPUsersManager userManager = new XMPPUsersManager();
    public final XMPPMUCManager mucManager = new XMPPMUCManager();
    private final HelpChatManager helpChatManager = new HelpChatManager();

    /** The XMPP domain of the signed-in user. */
    public String serviceName;
    private XMPPTCPConnection connection;

    public static synchronized void init() {
        shared();
        if (!providersLoaded) {
            providersLoaded = true;
            try {
                ProviderManager.addLoader(new ProviderFileLoader(new ByteArrayInputStream(PROVIDERS.getBytes(StandardCharsets.UTF_8))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static synchronized XMPPManager shared() {
        if (instance == null) {
            instance = new XMPPManager();
        }
        return instance;
    }

    public AbstractXMPPConnection getConnection() {
        return connection;
    }

    public boolean isConnectedAndAuthenticated() {
        return connection != null && connection.isConnected() && connection.isAuthenticated();
    }

    public Roster roster() {
        return connection == null ? null : Roster.getInstanceFor(connection);
    }

    public HelpChatManager helpChatManager() {
        return helpChatManager;
    }

    private static String service(String key) {
        String value = AppSettings.instance.getString(key);
        return value == null ? "" : value;
    }

    public String getHelpServiceName() {
        return service("xmpp_help_service");
    }

    public String getPayHelpServiceName() {
        return service("xmpp_pay_help_service");
    }

    /** The call hub that the vhub IQs go to. */
    public String getVideoServiceName() {
        return service("xmpp_video_service");
    }

    /**
     * Connects to host:port (the server of domain) and logs in as user@domain; completes once
     * logged in.
     */
    public Completable login(final String user, final String password, final String domain, final String host, final int port) {
        return Completable.fromAction(() -> {
            XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder()
                    .setUsernameAndPassword(user, password)
                    .setXmppDomain(domain)
                    .setResource(co.weldania.xmpp.defines.XMPPDefines.Resource)
                    .setPort(port > 0 ? port : 5222)
                    .setSendPresence(true);
            String address = TextUtils.isEmpty(host) ? domain : host;
            InetAddress inetAddress = InetAddress.getByName(address);
            builder.setHostAddress(inetAddress);
            // Without a certificate for a server on this machine, the stream stays unencrypted
            // there; elsewhere TLS is required.
            builder.setSecurityMode(inetAddress.isLoopbackAddress()
                    ? ConnectionConfiguration.SecurityMode.disabled
                    : ConnectionConfiguration.SecurityMode.required);
            XMPPTCPConnection newConnection = new XMPPTCPConnection(builder.build());
            setUp(newConnection);
            // The previous connection's logout and this one's taking its place happen together, so a
            // login that is still ending the one before it can't put its connection over a later login's.
            synchronized (XMPPManager.this) {
                logoutNow();
                connection = newConnection;
                serviceName = domain;
            }
            newConnection.connect();
            newConnection.login();
        }).subscribeOn(Schedulers.io());
    }

    private void setUp(XMPPTCPConnection newConnection) {
        Roster roster = Roster.getInstanceFor(newConnection);
        roster.setSubscriptionMode(Roster.SubscriptionMode.accept_all);
        ReconnectionManager.getInstanceFor(newConnection).enableAutomaticReconnection();
        newConnection.registerIQRequestHandler(new MatchIQRequestHandler());
        newConnection.registerIQRequestHandler(new BaseRtcIQRequestHandler());
        newConnection.addAsyncStanzaListener(new app.live.util.CallbackStanzaHandler(), new app.live.util.CallbackStanzaHandler());
        newConnection.addAsyncStanzaListener(new StanzaListener() {
            @Override
            public void processStanza(Stanza packet) {
                onMessage((Message) packet);
            }
        }, new AndFilter(StanzaTypeFilter.MESSAGE, new OrFilter(MessageTypeFilter.CHAT, MessageTypeFilter.NORMAL)));
        newConnection.addConnectionListener(new ConnectionListener() {
            @Override
            public void connected(XMPPConnection c) {
                post(ConnectionState.Connected);
            }

            @Override
            public void authenticated(XMPPConnection c, boolean resumed) {
                post(ConnectionState.Authenticated);
            }

            @Override
            public void connectionClosed() {
                post(ConnectionState.Disconnected);
            }

            @Override
            public void connectionClosedOnError(Exception e) {
                // A stream error "conflict": the same account signed in on another device took the session.
                post(e instanceof XMPPException.StreamErrorException
                        && ((XMPPException.StreamErrorException) e).getStreamError().getCondition() == StreamError.Condition.conflict
                        ? ConnectionState.ConnectConflict : ConnectionState.Disconnected);
            }
        });
    }

    private static void post(ConnectionState state) {
        if (AuthManager.events() != null) {
            AuthManager.events().source().onNext(new ConnectionStateEvent(state));
        }
    }

    /**
     * Stores an incoming chat message (XMPPMessageParser) and announces it on the event stream.
     */
    void onMessage(Message message) {
        if (message.getFrom() == null) {
            return;
        }
        XMPPMessageParser.parse(message).subscribe(stored -> {
            if (stored != null && AuthManager.events() != null) {
                AuthManager.events().source().onNext(ConnectionStateEvent.messageAdded(stored.getThread(), stored));
                // Then the thread's, as the app's other message sources do: the conversation list redraws its row.
                AuthManager.events().source().onNext(ConnectionStateEvent.threadUpdated(stored.getThread()));
            }
        }, error -> {
            // A message whose sender's vCard could not be fetched ends here (one the parser drops
            // completes without a message).
        });
    }

    /** Sends the stanza when logged in; false otherwise. */
    public boolean send(Stanza stanza) {
        if (!isConnectedAndAuthenticated()) {
            return false;
        }
        try {
            connection.sendStanza(stanza);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setPresence(Presence presence) {
        send(presence);
    }

    public Completable logout() {
        return Completable.fromAction(this::logoutNow).subscribeOn(Schedulers.io());
    }

    private synchronized void logoutNow() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }
}
