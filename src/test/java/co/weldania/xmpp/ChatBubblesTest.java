package co.weldania.xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import api.request.ChatItem;
import api.request.MessageType;
import app.chat.bubble.ChatListAdapter;
import app.config2.ConfigurationStore;
import app.remoteconfig2.ServerConfigManager;
import co.weldania.xmpp.defines.XMPPDefines;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.MiMessageChatActivity;
import com.lanreto.livechat.module.login.MiLoginActivity;
import com.lanreto.livechat.module.setting.MiBlackListActivity;
import com.lanreto.livechat.module.setting.MiSettingActivity;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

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

import standin.ApiStandInServer;
import storage.EntityStore;

/** The chat screen's bubbles for what Bob, a plain XMPP client, sends the app (setup as XMPPChatTest). */
@RunWith(RobolectricTestRunner.class)
public class ChatBubblesTest {
    private ApiStandInServer server;
    private XMPPTCPConnection bob;
    private String me;
    private MiLoginActivity loginScreen;

    @Before
    public void logInAndConnectBob() throws Exception {
        server = ApiStandInServer.start();
        ConfigurationStore.getInstance().putString2("api_remote_config", server.remoteConfigJson());
        ServerConfigManager.getInstance().load();
        loginScreen = Robolectric.buildActivity(MiLoginActivity.class).setup().get();
        loginScreen.findViewById(R.id.tv_visitor).performClick();
        await(() -> Shadows.shadowOf(loginScreen).peekNextStartedActivity() != null);
        me = auth.AuthManager.currentUser().getEntityID();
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

    /** Bob sends a message of the type with the extras, as the app's XMPPThreadHandler writes them. */
    private void bobSends(int type, String body, String... extras) throws Exception {
        Message message = new Message(JidCreate.entityBareFrom(me), Message.Type.chat);
        message.setBody(body);
        StandardExtensionElement.Builder builder = StandardExtensionElement.builder(XMPPDefines.Extras, XMPPDefines.MessageNamespace)
                .addElement(XMPPDefines.Type, String.valueOf(type));
        for (int i = 0; i < extras.length; i += 2) {
            builder.addElement(extras[i], extras[i + 1]);
        }
        message.addExtension(builder.build());
        bob.sendStanza(message);
    }

    private void await(Callable<Boolean> condition) throws Exception {
        await(condition, () -> "");
    }

    private void await(Callable<Boolean> condition, Callable<Object> state) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            java.lang.Thread.sleep(50);
        }
        fail("timed out; requests " + server.requestLog + "; " + state.call());
    }

    private MiMessageChatActivity openChatWithBob() {
        MiMessageChatActivity.startChat(loginScreen, "bob@localhost", "message", "root");
        Intent intent;
        do {
            intent = Shadows.shadowOf(loginScreen).getNextStartedActivity();
        } while (!MiMessageChatActivity.class.getName().equals(intent.getComponent().getClassName()));
        MiMessageChatActivity chat = Robolectric.buildActivity(MiMessageChatActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return chat;
    }

    private static RecyclerView chatList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof ChatListAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = chatList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<MessageType> itemTypes(RecyclerView list) {
        List<MessageType> types = new ArrayList<>();
        ChatListAdapter adapter = (ChatListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getSize(); i++) {
            types.add(adapter.getItem(i).type);
        }
        return types;
    }

    @Test
    public void picturesVoicesStickersCallsAndInvitesFromBobShowAsTheirBubbles() throws Exception {
        // A first text, so that Bob's vCard is fetched once before the rest arrive.
        bobSends(0, "hi", "text", "hi");
        await(() -> EntityStore.findThread("bob@localhost") != null && !EntityStore.findThread("bob@localhost").getMessages().isEmpty());
        bobSends(2, "http://127.0.0.1/p.jpg", "image-url", "http://127.0.0.1/p.jpg", "thumbnail-url", "http://127.0.0.1/t.jpg");
        bobSends(3, "http://127.0.0.1/v.aac", "audio-url", "http://127.0.0.1/v.aac", "audio-length", "4");
        bobSends(6, "rose", "sticker-url", "classic/1.png", "res-id", "rose", "sticker-type", "classic");
        bobSends(17, "invite");
        await(() -> EntityStore.findThread("bob@localhost") != null);
        // What a call screen records in the thread when a call with Bob ends (BaseCallFragment).
        com.lanreto.livechat.module.home.CallRecordManager.loadAndRecordCall(1, 0, "bob@localhost", null);
        await(() -> co.weldania.core.dao.DaoCore.daoSession.queryBuilder(co.weldania.core.dao.Message.class)
                .where(co.weldania.core.dao.MessageDao.Properties.ThreadId.eq(EntityStore.findThread("bob@localhost").getId())).count() == 6);
        // The ping's answer comes after the server has passed on Bob's messages.
        assertTrue(PingManager.getInstanceFor(bob).pingMyServer());

        MiMessageChatActivity chat = openChatWithBob();
        RecyclerView list = chatList(chat.getWindow().getDecorView());
        List<MessageType> expected = Arrays.asList(MessageType.ReceivedPicture, MessageType.ReceivedVoice,
                MessageType.ReceivedSticker, MessageType.ReceivedVideoCall, MessageType.ReceivedInviteVideoChat);
        await(() -> itemTypes(list).containsAll(expected), () -> itemTypes(list));
    }

    /** The first shown list row inside the view (the sticker panel's first sticker, the block list's first user). */
    private static View firstRow(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getChildCount() > 0) {
            return ((RecyclerView) view).getChildAt(0);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstRow(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aStickerTappedInTheChatScreensPanelReachesBobAndShows() throws Exception {
        StanzaCollector collector = bob.createStanzaCollector(MessageTypeFilter.CHAT);
        MiMessageChatActivity chat = openChatWithBob();
        chat.findViewById(R.id.sticker).performClick();
        View panel = chat.findViewById(R.id.chat_sticker);
        await(() -> firstRow(panel) != null);
        firstRow(panel).performClick();

        Message received = collector.nextResult(10000);
        assertNotNull(received);
        StandardExtensionElement extras = received.getExtension(XMPPDefines.Extras, XMPPDefines.MessageNamespace);
        assertEquals("6", extras.getFirstElement(XMPPDefines.Type).getText());
        assertEquals("file:///android_asset/message_sticker.classic.en.videochat/sticker_01.png",
                extras.getFirstElement("sticker-url").getText());
        collector.cancel();
        RecyclerView list = chatList(chat.getWindow().getDecorView());
        await(() -> itemTypes(list).contains(MessageType.SentSticker), () -> itemTypes(list));
    }

    @Test
    public void unblockingBobInTheBlockListLetsHisMessagesInAgain() throws Exception {
        auth.AuthManager.blocking().blockUser("bob@localhost").blockingAwait();
        // The Me tab's settings row starts the settings; their first row, the block list.
        MiSettingActivity settings = Robolectric.buildActivity(MiSettingActivity.class, new Intent(loginScreen, MiSettingActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        settings.binding.settingList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = Shadows.shadowOf(settings).getNextStartedActivity();
        MiBlackListActivity blockList = Robolectric.buildActivity(MiBlackListActivity.class, intent).setup().visible().get();
        RecyclerView rows = blockList.binding.recyclerView.getRecyclerView();
        // The list loads through its pull-to-refresh animation, which runs on the clock.
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null;
        },
                () -> rows.getAdapter().getItemCount() + " items, " + rows.getChildCount() + " rows, " + rows.getHeight() + " high");

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_unlock).performClick();
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return !auth.AuthManager.blocking().isBlocked("bob@localhost") && rows.getAdapter().getItemCount() == 0;
        });
        bobSends(0, "back again", "text", "back again");
        await(() -> EntityStore.findThread("bob@localhost") != null);
    }
}
