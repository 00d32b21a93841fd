/*
 * A JUnit rule that, before each test, clears the XMPP manager and starts the test API server with
 * one anchor. It signs the app in through the login screen and logs Bob's Smack connection in to
 * the same XMPP server. After each test it disconnects Bob, logs the app out and stops the server.
 * Tests use its fields and helpers: bobSends writes messages with an extras element, await pumps
 * the main looper until a condition holds, and openChatWithBob opens the chat screen as the app
 * starts it. The static helpers walk view trees for lists, rows and texts.
 */
package co.weldania.xmpp;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import auth.AuthManager;
import co.weldania.core.dao.Thread;
import co.weldania.xmpp.defines.XMPPDefines;

import com.lanreto.livechat.module.chat.MiMessageChatActivity;
import com.lanreto.livechat.module.login.MiLoginActivity;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.rules.ExternalResource;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandInServer;
import storage.EntityStore;
import testing.SignIn;

/**
 * The set-up of the chat tests (a rule): the app logs in as a visitor through the stand-in API,
 * which connects it to the stand-in's prosody with the login reply's JID, and Bob, a plain XMPP
 * client, logs in to the same prosody. Bob's messages, the chat screen and the waits they need.
 */
public final class ChatWithBob extends ExternalResource {
    /**
     * Started fresh in before() and stopped in after(); tests add the gift catalog, coins and XMPP
     * users through it.
     */
    public ApiStandInServer server;
    /**
     * Null until before() builds it, which is why after() checks it before disconnecting.
     */
    public XMPPTCPConnection bob;
    /** The app user's bare JID. */
    public String me;
    /**
     * The activity the sign-in ended on; the activities the app starts from here (Home, the chat
     * screen) are read back from its shadow.
     */
    public MiLoginActivity loginScreen;

    @Override
    protected void before() throws Exception {
        // A fresh XMPPManager: logins an earlier test started (a splash's sign-in against its since stopped server) keep the old one's lock and connection.
        XMPPManager.instance = null;
        server = ApiStandInServer.start();
        // An anchor of the server's: its language is the discover tab's one tab (the login reply's languages).
        server.anchors.add(new ApiStandInServer.Anchor("anchor_1", "Asha", "en"));
        // The login screen's callback opens Home once the login and the XMPP login are done.
        loginScreen = SignIn.onLoginScreen(server);
        // Stops the setup at once unless the sign-in left the app with an authenticated XMPP
        // connection.
        assertTrue(XMPPManager.shared().isConnectedAndAuthenticated());
        // The current user's entity ID is the app's bare JID, the address that Bob writes to.
        me = AuthManager.currentUser().getEntityID();

        // Bob's account must exist on the XMPP server before his connection can log in.
        server.xmpp.register("bob", "bob-secret");
        // Plain TCP with security off, to the loopback address and the client port that the server
        // reports.
        bob = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setUsernameAndPassword("bob", "bob-secret").setXmppDomain("localhost")
                .setHostAddress(InetAddress.getLoopbackAddress()).setPort(server.xmpp.c2sPort)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        // connect() and then login(), in that order; both block until they are done or throw.
        bob.connect().login();
    }

    @Override
    protected void after() {
        if (bob != null) {
            // Bob is disconnected first, then the app logs out and is waited for, and only then is
            // the server stopped, so no client is still connected while it shuts down.
            bob.disconnect();
        }
        XMPPManager.shared().logout().blockingAwait();
        try {
            server.stop();
        } catch (Exception e) {
            // Rethrown unchecked because ExternalResource.after() cannot throw checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Bob sends a message of the type with the extras, as the app's XMPPThreadHandler writes them
     * (with no body, a normal message: the app's friend messages).
     */
    public void bobSends(int type, String body, String... extras) throws Exception {
        // A null body gives a normal-type message and any other body gives a chat message, so a
        // test's collector filter (CHAT or NORMAL) decides which of these it sees.
        Message message = new Message(JidCreate.entityBareFrom(me), body == null ? Message.Type.normal : Message.Type.chat);
        message.setBody(body);
        // The extras always begin with the type; the pairs then follow, so ("audio-url", u,
        // "audio-length", "4") adds two elements. An odd count of extras throws
        // ArrayIndexOutOfBoundsException on the last key.
        StandardExtensionElement.Builder builder = StandardExtensionElement.builder(XMPPDefines.Extras, XMPPDefines.MessageNamespace)
                .addElement(XMPPDefines.Type, String.valueOf(type));
        for (int i = 0; i < extras.length; i += 2) {
            builder.addElement(extras[i], extras[i + 1]);
        }
        message.addExtension(builder.build());
        bob.sendStanza(message);
    }

    /** A text from Bob: type 0 with the text in the extras. */
    public void bobSays(String text) throws Exception {
        bobSends(0, text, "text", text);
    }

    public void await(Callable<Boolean> condition) throws Exception {
        // The same wait with an empty state text for the failure message.
        await(condition, () -> "");
    }

    /** Runs the main looper until the condition holds; fails after 20 s with what the app reached and the state. */
    public void await(Callable<Boolean> condition, Callable<Object> state) throws Exception {
        // A wall-clock deadline; each try idles the looper, checks, and then sleeps 50 ms so that
        // the XMPP connection and the server threads can make progress.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            java.lang.Thread.sleep(50);
        }
        // On timeout the failure message gathers the server's request log, the XMPP state, the
        // current user and the latest toast with the caller's state.
        fail("timed out; requests " + server.requestLog + ", connected " + XMPPManager.shared().isConnectedAndAuthenticated()
                + ", user " + AuthManager.currentUser() + ", toast " + ShadowToast.getTextOfLatestToast() + "; " + state.call());
    }

    /** The chat screen with Bob, opened as the conversation list opens it, shown. */
    public MiMessageChatActivity openChatWithBob() {
        // The start is only recorded on the login screen's shadow, so the intents queued there
        // earlier (such as Home's) are drained until the chat screen's one comes up.
        MiMessageChatActivity.startChat(loginScreen, "bob@localhost", "message", "root");
        Intent intent;
        do {
            intent = Shadows.shadowOf(loginScreen).getNextStartedActivity();
        } while (!MiMessageChatActivity.class.getName().equals(intent.getComponent().getClassName()));
        MiMessageChatActivity chat = Robolectric.buildActivity(MiMessageChatActivity.class, intent).setup().visible().get();
        // Lets the work the screen posted while starting run before the screen is returned.
        ShadowLooper.idleMainLooper();
        return chat;
    }

    /** Bob's thread when it holds a message with the text, else null. */
    public static Thread threadWith(String text) {
        // Looks the thread up by Bob's JID, then scans its messages for an exact text match; the
        // result is null both when there is no thread and when no message matches.
        Thread thread = EntityStore.findThread("bob@localhost");
        if (thread != null) {
            for (co.weldania.core.dao.Message message : thread.getMessages()) {
                if (text.equals(message.getTextString())) {
                    return thread;
                }
            }
        }
        return null;
    }

    /** The texts of every text view under the view. */
    public static List<String> textsIn(View view) {
        List<String> texts = new ArrayList<>();
        // Buttons and edit texts extend TextView, so their texts are collected too.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(textsIn(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The first shown list with rows inside the view, or null. */
    public static RecyclerView shownList(View view) {
        // Only a shown list with at least one laid-out child counts, so an empty or hidden list is
        // skipped and the search goes on into later siblings.
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows the first shown list inside the view lays out. */
    public static int rowsIn(View view) {
        RecyclerView list = shownList(view);
        // Zero when no shown list with rows is found.
        return list == null ? 0 : list.getChildCount();
    }

    /** The first row of the first shown list inside the view (a panel's first gift or sticker, a list's first user), or null. */
    public static View firstRow(View view) {
        RecyclerView list = shownList(view);
        // Child 0 is the first laid-out row, which is the first item only while the list is
        // scrolled to its top.
        return list == null ? null : list.getChildAt(0);
    }
}
