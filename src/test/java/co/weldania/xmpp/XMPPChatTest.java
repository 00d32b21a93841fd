package co.weldania.xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.login.MiLoginActivity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.chat.message.MessageFactory;
import app.remote.ResultCallback;
import friendship.FriendResult;

import co.weldania.xmpp.defines.XMPPDefines;

import com.lanreto.livechat.module.chat.MiMessageChatActivity;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.module.messages.converstions.ConversationsFragment;
import app.databinding.MainPagerBinding;
import app.databinding.MessagesTabsBinding;
import com.lanreto.livechat.module.friends.FriendRequestHelper;
import com.lanreto.livechat.utility.UIHelper;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.StanzaCollector;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.ping.PingManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.config2.ConfigurationStore;
import app.contact.ChatContact;
import app.remoteconfig2.ServerConfigManager;
import auth.AuthManager;
import co.weldania.core.dao.Thread;
import conversations.ThreadListLoader;
import io.reactivex.Observable;
import standin.ApiStandInServer;
import storage.EntityStore;

/**
 * The app logs in as a visitor through the stand-in API, connects to the stand-in XMPP server with
 * the JID and password of the login reply, and chats with Bob, a plain XMPP client.
 */
@RunWith(RobolectricTestRunner.class)
public class XMPPChatTest {
    private ApiStandInServer server;
    private XMPPTCPConnection bob;
    private String me;
    private MiLoginActivity loginScreen;

    @Before
    public void logInAndConnectBob() throws Exception {
        server = ApiStandInServer.start();
        // An anchor of the server's: its language is the discover tab's one tab (the login reply's languages).
        server.anchors.add(new ApiStandInServer.Anchor("anchor_1", "Asha", "en"));
        // The app is pointed at the stand-in by its setting, as a user's stored config would be.
        ConfigurationStore.getInstance().putString2("api_remote_config", server.remoteConfigJson());
        ServerConfigManager.getInstance().load();

        loginScreen = Robolectric.buildActivity(MiLoginActivity.class).setup().get();
        loginScreen.findViewById(R.id.tv_visitor).performClick();
        // The login screen's callback opens Home once the login and the XMPP login are done.
        await(() -> Shadows.shadowOf(loginScreen).peekNextStartedActivity() != null);
        assertTrue(XMPPManager.shared().isConnectedAndAuthenticated());
        me = AuthManager.currentUser().getEntityID();

        server.xmpp.register("bob", "bob-secret");
        bob = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setUsernameAndPassword("bob", "bob-secret").setXmppDomain("localhost")
                .setHostAddress(InetAddress.getLoopbackAddress()).setPort(server.xmpp.c2sPort)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        bob.connect().login();
    }

    @After
    public void stop() throws Exception {
        if (bob != null) {
            bob.disconnect();
        }
        XMPPManager.shared().logout().blockingAwait();
        server.stop();
    }

    private void bobSays(String text) throws Exception {
        Message message = new Message(JidCreate.entityBareFrom(me), Message.Type.chat);
        message.setBody(text);
        // As the app writes a text message (XMPPThreadHandler): its type and text in the extras.
        message.addExtension(StandardExtensionElement.builder(XMPPDefines.Extras, XMPPDefines.MessageNamespace)
                .addElement(XMPPDefines.Type, "0").addElement("text", text).build());
        bob.sendStanza(message);
    }

    private static Thread threadWith(String text) {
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

    private static boolean listShowsBob() {
        List<ChatContact> contacts = Observable.create(new ThreadListLoader()).blockingFirst();
        for (ChatContact contact : contacts) {
            if ("bob@localhost".equals(contact.jid)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> textsIn(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(textsIn(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            java.lang.Thread.sleep(50);
        }
        fail("timed out; requests " + server.requestLog + ", connected " + XMPPManager.shared().isConnectedAndAuthenticated()
                + ", user " + AuthManager.currentUser() + ", toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textsGoBothWaysAndTheConversationListAndChatScreenShowThem() throws Exception {
        assertTrue(me, me.endsWith("@localhost"));
        // Bob's vCard names him; the app reads it when his first message comes.
        org.jivesoftware.smackx.vcardtemp.packet.VCard card = new org.jivesoftware.smackx.vcardtemp.packet.VCard();
        card.setNickName("Bob Builder");
        org.jivesoftware.smackx.vcardtemp.VCardManager.getInstanceFor(bob).saveVCard(card);
        bobSays("hello from Bob");
        await(() -> threadWith("hello from Bob") != null);
        assertTrue(listShowsBob());

        // Home (where the login went), its messages tab: the conversation list, opened after Bob
        // wrote, loads his stored conversation; the row shows his name and his text.
        // (The thread events' subscriber and the discover tab's language tabs (dk.q_2) are made once
        // per process: an earlier test's belong to that test's app.)
        conversations.ChatManager.instance = null;
        dk.q_2.a = null;
        Intent homeIntent = Shadows.shadowOf(loginScreen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), homeIntent.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        ((MainPagerBinding) home.binding).bottomBar.getChildAt(2).performClick();
        await(() -> home.messagesFragment.binding != null);
        ConversationsFragment list = (ConversationsFragment) ((MessagesTabsBinding) home.messagesFragment.binding).viewPager.getConversationsFragment();
        await(() -> rowsIn(list.getView()) == 1);
        assertEquals("bob@localhost", ((ChatContact) list.getListAdapter().items.get(0)).jid);
        assertTrue(textsIn(list.getView()).toString(), textsIn(list.getView()).containsAll(Arrays.asList("Bob Builder", "hello from Bob")));
        // While it is open, Bob's next message takes the row's place.
        bobSays("still there?");
        await(() -> textsIn(list.getView()).contains("still there?"));
        assertEquals(1, rowsIn(list.getView()));

        StanzaCollector collector = bob.createStanzaCollector(MessageTypeFilter.CHAT);
        Thread thread = threadWith("hello from Bob");
        // What the chat screen's send button calls (MiMessageUserFragment.InputController).
        MessageFactory.sendTextMessage(thread, "hi Bob", 0).blockingSubscribe();
        Message received = collector.nextResult(10000);
        assertNotNull(received);
        assertEquals("hi Bob", received.getBody());
        assertEquals(me, received.getFrom().asBareJid().toString());
        collector.cancel();

        // A tap on the row opens the chat screen, which shows the messages both ways.
        list.binding.recyclerView.getChildAt(0).performClick();
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(MiMessageChatActivity.class.getName(), intent.getComponent().getClassName());
        MiMessageChatActivity chat = Robolectric.buildActivity(MiMessageChatActivity.class, intent).setup().get();
        // (It opens at the latest messages; the first is above them, out of the screen.)
        await(() -> textsIn(chat.getWindow().getDecorView()).containsAll(Arrays.asList("still there?", "hi Bob")));
    }

    @Test
    public void aFriendRequestIsAcceptedAndBobIsTold() throws Exception {
        StanzaCollector collector = bob.createStanzaCollector(MessageTypeFilter.NORMAL);
        FriendResult[] result = new FriendResult[1];
        FriendRequestHelper.sendFriendRequest(me, "bob@localhost", "hi", "chat", new ResultCallback<FriendResult>() {
            @Override
            public void onSuccess(FriendResult friendResult) {
                result[0] = friendResult;
            }

            @Override
            public void onError(String error) {
            }
        });
        await(() -> result[0] != null && UIHelper.isFriend("bob@localhost"));
        assertEquals(FriendResult.FRIEND, result[0]);

        Message[] told = new Message[1];
        await(() -> (told[0] = collector.pollResult()) != null);
        StandardExtensionElement extras = told[0].getExtension(XMPPDefines.Extras, XMPPDefines.MessageNamespace);
        assertEquals("acceptFriend", extras.getFirstElement("text-action").getText());
        assertEquals(me, extras.getFirstElement("text-jid").getText());
        collector.cancel();
    }

    @Test
    public void aBlockedContactsMessageIsNotShown() throws Exception {
        bobSays("first");
        await(() -> threadWith("first") != null);

        AuthManager.blocking().blockUser("bob@localhost").blockingAwait();
        assertTrue(AuthManager.blocking().isBlocked("bob@localhost"));
        assertFalse(listShowsBob());

        bobSays("let me in");
        // The ping's answer comes after the server has dealt with the message.
        assertTrue(PingManager.getInstanceFor(bob).pingMyServer());
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            java.lang.Thread.sleep(50);
        }
        assertEquals(null, threadWith("let me in"));
        assertFalse(listShowsBob());
    }

    @Test
    public void aTextTypedInTheChatScreensInputIsSentToBobAndShown() throws Exception {
        StanzaCollector collector = bob.createStanzaCollector(MessageTypeFilter.CHAT);
        MiMessageChatActivity.startChat(loginScreen, "bob@localhost", "message", "root");
        Intent intent;
        do {
            intent = Shadows.shadowOf(loginScreen).getNextStartedActivity();
        } while (!MiMessageChatActivity.class.getName().equals(intent.getComponent().getClassName()));
        MiMessageChatActivity chat = Robolectric.buildActivity(MiMessageChatActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        ((TextView) chat.findViewById(R.id.edit_text)).setText("typed for Bob");
        chat.findViewById(R.id.send).performClick();
        Message received = collector.nextResult(10000);
        assertNotNull(received);
        assertEquals("typed for Bob", received.getBody());
        collector.cancel();
        assertEquals("", ((TextView) chat.findViewById(R.id.edit_text)).getText().toString());
        await(() -> textsIn(chat.getWindow().getDecorView()).contains("typed for Bob"));
    }

    private MiMessageChatActivity openChatWithBob() {
        MiMessageChatActivity.startChat(loginScreen, "bob@localhost", "message", "root");
        Intent intent;
        do {
            intent = Shadows.shadowOf(loginScreen).getNextStartedActivity();
        } while (!MiMessageChatActivity.class.getName().equals(intent.getComponent().getClassName()));
        MiMessageChatActivity chat = Robolectric.buildActivity(MiMessageChatActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return chat;
    }

    /** The first gift cell of the open gift panel (the grid's item views call the panel's onItemClick). */
    private static View firstGiftCell(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView && view.isShown()
                && ((androidx.recyclerview.widget.RecyclerView) view).getChildCount() > 0) {
            return ((androidx.recyclerview.widget.RecyclerView) view).getChildAt(0);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstGiftCell(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aGiftFromTheChatScreensPanelReachesBobOnlyWhenTheCoinsCoverIt() throws Exception {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$PropCategory category = new com.lanreto.livechat.module.api.protocol.nano.VCProto$PropCategory();
        com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp rose = new com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp();
        rose.name = "rose";
        rose.price = 10;
        rose.visible = true;
        category.categoryName = "gifts";
        category.props = new com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp[]{rose};
        server.propCategories.add(category);
        account.SessionManager.getInstance().fetchMainInfo(null);
        await(() -> account.SessionManager.getInstance().getMainInfo() != null
                && account.SessionManager.getInstance().getMainInfo().propCategories.length == 1);

        StanzaCollector collector = bob.createStanzaCollector(MessageTypeFilter.CHAT);
        MiMessageChatActivity chat = openChatWithBob();
        chat.findViewById(R.id.gift).performClick();
        ShadowLooper.idleMainLooper();
        View cell = firstGiftCell(chat.findViewById(R.id.chat_gift));
        assertNotNull(cell);

        // No coins: the coin store opens and nothing is sent.
        cell.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(chat.getSupportFragmentManager().findFragmentByTag("CoinStoreFragment"));
        assertEquals(null, collector.nextResult(500));

        server.recharge(account.SessionManager.getInstance().getUserInfo().userId, 100);
        account.SessionManager.getInstance().fetchMainInfo(null);
        await(() -> account.AccountHelper.getBalance() == 100);
        cell.performClick();
        Message received = collector.nextResult(10000);
        assertNotNull(received);
        StandardExtensionElement extras = received.getExtension(XMPPDefines.Extras, XMPPDefines.MessageNamespace);
        assertEquals(String.valueOf(co.weldania.xmpp.handlers.XMPPThreadHandler.TYPE_GIFT), extras.getFirstElement(XMPPDefines.Type).getText());
        assertEquals("rose", extras.getFirstElement("gift-icon").getText());
        collector.cancel();
    }

    @Test
    public void aGiftBobGivesThroughTheGiftServiceShowsInHisThread() throws Exception {
        // Bob's client asks the gift service as the app's own XMPPAnchorHandler does.
        co.weldania.xmpp.iq.ServiceIQ gift = new co.weldania.xmpp.iq.ServiceIQ("gift", "gift-service")
                .attribute("giftId", "rose").attribute("to", me);
        gift.setType(org.jivesoftware.smack.packet.IQ.Type.set);
        gift.setTo(JidCreate.from("gift.localhost"));
        bob.createStanzaCollectorAndSend(gift).nextResultOrThrow();

        await(() -> {
            Thread thread = EntityStore.findThread("bob@localhost");
            if (thread != null) {
                for (co.weldania.core.dao.Message message : thread.getMessages()) {
                    if (message.getType() != null && message.getType() == 13 && "rose".equals(message.valueForKey("gift-id"))) {
                        return true;
                    }
                }
            }
            return false;
        });
        assertTrue(listShowsBob());
    }

    @Test
    public void bobsFriendRequestIsShownAndHisAcceptanceMakesHimAFriend() throws Exception {
        List<String> told = new java.util.concurrent.CopyOnWriteArrayList<>();
        friend.FriendManager.FriendListener listener = new friend.FriendManager.FriendListener() {
            @Override
            public void onRelationChanged(String jid, String relation) {
                told.add("friend " + jid);
            }

            @Override
            public void onMessageAdded(String jid, String extra) {
                told.add("request " + jid + " " + extra);
            }

            @Override
            public void onRemoved(String jid) {
            }
        };
        friend.FriendManager.getInstance().listeners.add(listener);
        // Bob asks, then (as the server tells a requester's target) the friendship is accepted:
        // the app's friend messages, type 400 with the action and the JID it is about.
        for (String action : new String[]{"FriendRequest", "acceptFriend"}) {
            Message message = new Message(JidCreate.entityBareFrom(me), Message.Type.normal);
            message.addExtension(StandardExtensionElement.builder(XMPPDefines.Extras, XMPPDefines.MessageNamespace)
                    .addElement(XMPPDefines.Type, "400").addElement("text-action", action)
                    .addElement("text-jid", "bob@localhost").addElement("source", "chat").build());
            bob.sendStanza(message);
        }
        await(() -> told.contains("friend bob@localhost") && UIHelper.isFriend("bob@localhost"));
        assertTrue(told.toString(), told.contains("request bob@localhost chat"));
        await(() -> EntityStore.findThread("bob@localhost") != null);
        friend.FriendManager.getInstance().listeners.remove(listener);
    }

    /** The rows of the first shown list in the view. */
    private static int rowsIn(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView && view.isShown()) {
            return ((androidx.recyclerview.widget.RecyclerView) view).getChildCount();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                int rows = rowsIn(((ViewGroup) view).getChildAt(i));
                if (rows > 0) {
                    return rows;
                }
            }
        }
        return 0;
    }

    @Test
    public void aCallWithBobIsListedInTheVideoHistory() throws Exception {
        bobSays("call me");
        await(() -> threadWith("call me") != null);
        // What a call screen records when a call with Bob ends (BaseCallFragment).
        com.lanreto.livechat.module.home.CallRecordManager.loadAndRecordCall(1, 0, "bob@localhost", null);
        await(() -> !co.weldania.core.dao.DaoCore.fetchEntitiesOfClass(co.weldania.core.dao.VideoHistoryInfo.class).isEmpty());

        // The messages page's history icon (ToolbarClickListener) opens the history screen.
        new com.lanreto.livechat.module.live.view.ToolbarClickListener(1).onClick(loginScreen.findViewById(R.id.tv_visitor));
        Intent intent;
        do {
            intent = Shadows.shadowOf(loginScreen).getNextStartedActivity();
        } while (!com.lanreto.livechat.module.messages.MessageVideoHistoryActivity.class.getName().equals(intent.getComponent().getClassName()));
        com.lanreto.livechat.module.messages.MessageVideoHistoryActivity history = Robolectric.buildActivity(
                com.lanreto.livechat.module.messages.MessageVideoHistoryActivity.class, intent).setup().visible().get();
        await(() -> rowsIn(history.getWindow().getDecorView()) == 1);
    }
}
