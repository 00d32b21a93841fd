package co.weldania.xmpp;

import static co.weldania.xmpp.ChatWithBob.firstRow;
import static co.weldania.xmpp.ChatWithBob.rowsIn;
import static co.weldania.xmpp.ChatWithBob.textsIn;
import static co.weldania.xmpp.ChatWithBob.threadWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanreto.live.chat.R;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.chat.message.MessageFactory;
import app.remote.ResultCallback;
import friendship.FriendResult;

import co.weldania.xmpp.defines.XMPPDefines;

import com.lanreto.livechat.module.chat.MiMessageChatActivity;
import com.lanreto.livechat.module.chat.content.user.AddFriendReminderDialog;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.module.messages.converstions.ConversationsFragment;
import app.databinding.MainPagerBinding;
import app.databinding.MessagesTabsBinding;
import com.lanreto.livechat.module.friends.FriendRequestHelper;
import com.lanreto.livechat.utility.UIHelper;

import java.util.Arrays;
import java.util.List;

import org.jivesoftware.smack.StanzaCollector;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smackx.ping.PingManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.contact.ChatContact;
import auth.AuthManager;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Thread;
import conversations.ThreadListLoader;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import storage.EntityStore;

/**
 * The app logs in as a visitor through the stand-in API, connects to the stand-in XMPP server with
 * the JID and password of the login reply, and chats with Bob, a plain XMPP client (ChatWithBob).
 */
@RunWith(RobolectricTestRunner.class)
public class XMPPChatTest {
    @Rule
    public final ChatWithBob chat = new ChatWithBob();

    private static boolean listShowsBob() {
        List<ChatContact> contacts = Observable.create(new ThreadListLoader()).blockingFirst();
        for (ChatContact contact : contacts) {
            if ("bob@localhost".equals(contact.jid)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void textsGoBothWaysAndTheConversationListAndChatScreenShowThem() throws Exception {
        assertTrue(chat.me, chat.me.endsWith("@localhost"));
        // Bob's vCard names him; the app reads it when his first message comes.
        org.jivesoftware.smackx.vcardtemp.packet.VCard card = new org.jivesoftware.smackx.vcardtemp.packet.VCard();
        card.setNickName("Bob Builder");
        org.jivesoftware.smackx.vcardtemp.VCardManager.getInstanceFor(chat.bob).saveVCard(card);
        chat.bobSays("hello from Bob");
        chat.await(() -> threadWith("hello from Bob") != null);
        assertTrue(listShowsBob());

        // Home (where the login went), its messages tab: the conversation list, opened after Bob
        // wrote, loads his stored conversation; the row shows his name and his text.
        // (The thread events' subscriber and the discover tab's language tabs (dk.LanguageTabs) are made once
        // per process: an earlier test's belong to that test's app.)
        conversations.ChatManager.instance = null;
        dk.LanguageTabs.tabs = null;
        Intent homeIntent = Shadows.shadowOf(chat.loginScreen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), homeIntent.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        ((MainPagerBinding) home.binding).bottomBar.getChildAt(2).performClick();
        chat.await(() -> home.messagesFragment.binding != null);
        ConversationsFragment list = (ConversationsFragment) ((MessagesTabsBinding) home.messagesFragment.binding).viewPager.getConversationsFragment();
        chat.await(() -> rowsIn(list.getView()) == 1);
        assertEquals("bob@localhost", ((ChatContact) list.getListAdapter().items.get(0)).jid);
        assertTrue(textsIn(list.getView()).toString(), textsIn(list.getView()).containsAll(Arrays.asList("Bob Builder", "hello from Bob")));
        // While it is open, Bob's next message takes the row's place.
        chat.bobSays("still there?");
        chat.await(() -> textsIn(list.getView()).contains("still there?"));
        assertEquals(1, rowsIn(list.getView()));

        StanzaCollector collector = chat.bob.createStanzaCollector(MessageTypeFilter.CHAT);
        Thread thread = threadWith("hello from Bob");
        // What the chat screen's send button calls (MiMessageUserFragment.InputController).
        MessageFactory.sendTextMessage(thread, "hi Bob", 0).blockingSubscribe();
        Message received = collector.nextResult(10000);
        assertNotNull(received);
        assertEquals("hi Bob", received.getBody());
        assertEquals(chat.me, received.getFrom().asBareJid().toString());
        collector.cancel();

        // A tap on the row opens the chat screen, which shows the messages both ways.
        list.binding.recyclerView.getChildAt(0).performClick();
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(MiMessageChatActivity.class.getName(), intent.getComponent().getClassName());
        MiMessageChatActivity chatScreen = Robolectric.buildActivity(MiMessageChatActivity.class, intent).setup().get();
        // (It opens at the latest messages; the first is above them, out of the screen.)
        chat.await(() -> textsIn(chatScreen.getWindow().getDecorView()).containsAll(Arrays.asList("still there?", "hi Bob")));
    }

    @Test
    public void aMessageTheParserDropsEndsWithoutAnError() throws Exception {
        // The user's own message (as from another of his devices) is not stored.
        Message own = new Message(JidCreate.from(chat.me), "from myself");
        own.setFrom(JidCreate.from(chat.me + "/phone"));
        io.reactivex.observers.TestObserver<co.weldania.core.dao.Message> parsed = XMPPMessageParser.parse(own).test();
        chat.await(parsed::isTerminated);
        parsed.assertNoErrors().assertNoValues();
    }

    @Test
    public void aFriendRequestIsAcceptedAndBobIsTold() throws Exception {
        StanzaCollector collector = chat.bob.createStanzaCollector(MessageTypeFilter.NORMAL);
        FriendResult[] result = new FriendResult[1];
        FriendRequestHelper.sendFriendRequest(chat.me, "bob@localhost", "hi", "chat", new ResultCallback<FriendResult>() {
            @Override
            public void onSuccess(FriendResult friendResult) {
                result[0] = friendResult;
            }

            @Override
            public void onError(String error) {
            }
        });
        chat.await(() -> result[0] != null && UIHelper.isFriend("bob@localhost"));
        assertEquals(FriendResult.FRIEND, result[0]);

        Message[] told = new Message[1];
        chat.await(() -> (told[0] = collector.pollResult()) != null);
        StandardExtensionElement extras = told[0].getExtension(XMPPDefines.Extras, XMPPDefines.MessageNamespace);
        assertEquals("acceptFriend", extras.getFirstElement("text-action").getText());
        assertEquals(chat.me, extras.getFirstElement("text-jid").getText());
        collector.cancel();
    }

    @Test
    public void theChatFootersAddFriendAsksFirstAndTheReminderSendsTheRequest() throws Exception {
        // Bob is no friend yet: an earlier test of this process may have stored him as one (the footer then shows no add-friend).
        app.config2.ConfigurationStore.getInstance().putString2("friend_relationship", "");
        MiMessageChatActivity chatScreen = chat.openChatWithBob();
        chat.await(() -> chatScreen.findViewById(R.id.btn_add_friend).isShown());
        chatScreen.findViewById(R.id.btn_add_friend).performClick();
        ShadowLooper.idleMainLooper();
        AddFriendReminderDialog reminder = (AddFriendReminderDialog) chatScreen.getSupportFragmentManager().findFragmentByTag("AddFriendReminderFragment");
        // Its confirm closes it and sends the request, which Bob's server accepts.
        reminder.binding.descView.performClick();
        chat.await(() -> UIHelper.isFriend("bob@localhost"));
        assertFalse(reminder.isAdded());
    }

    @Test
    public void messagesThatArriveWhileBobsVCardIsFetchedAreAllStoredInHisOneThread() throws Exception {
        // The vCard fetches (on the io scheduler) are held until the app has taken both messages in.
        List<Runnable> held = new java.util.concurrent.CopyOnWriteArrayList<>();
        long rows = DaoCore.daoSession.getMessageDao().count();
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(held::add));
        try {
            chat.bobSays("one");
            chat.bobSays("two");
            chat.await(() -> DaoCore.daoSession.getMessageDao().count() >= rows + 2 && held.size() >= 2);
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        for (Runnable task : held) {
            Schedulers.io().scheduleDirect(task);
        }
        // Both in Bob's thread: the one thread the first message made, found by his JID at the second.
        chat.await(() -> threadWith("one") != null && threadWith("two") != null,
                () -> DaoCore.fetchEntitiesOfClass(Thread.class).size() + " threads");
    }

    @Test
    public void aBlockedContactsMessageIsNotShown() throws Exception {
        chat.bobSays("first");
        chat.await(() -> threadWith("first") != null);

        AuthManager.blocking().blockUser("bob@localhost").blockingAwait();
        assertTrue(AuthManager.blocking().isBlocked("bob@localhost"));
        assertFalse(listShowsBob());

        chat.bobSays("let me in");
        // The ping's answer comes after the server has dealt with the message.
        assertTrue(PingManager.getInstanceFor(chat.bob).pingMyServer());
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            java.lang.Thread.sleep(50);
        }
        assertEquals(null, threadWith("let me in"));
        assertFalse(listShowsBob());
    }

    @Test
    public void aTextTypedInTheChatScreensInputIsSentToBobAndShown() throws Exception {
        StanzaCollector collector = chat.bob.createStanzaCollector(MessageTypeFilter.CHAT);
        MiMessageChatActivity chatScreen = chat.openChatWithBob();

        ((TextView) chatScreen.findViewById(R.id.edit_text)).setText("typed for Bob");
        chatScreen.findViewById(R.id.send).performClick();
        Message received = collector.nextResult(10000);
        assertNotNull(received);
        assertEquals("typed for Bob", received.getBody());
        collector.cancel();
        assertEquals("", ((TextView) chatScreen.findViewById(R.id.edit_text)).getText().toString());
        chat.await(() -> textsIn(chatScreen.getWindow().getDecorView()).contains("typed for Bob"));
    }

    @Test
    public void aGiftFromTheChatScreensPanelReachesBobOnlyWhenTheCoinsCoverIt() throws Exception {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$PropCategory category = new com.lanreto.livechat.module.api.protocol.nano.VCProto$PropCategory();
        com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp rose = new com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp();
        rose.name = "rose";
        rose.type = 10;
        rose.visible = true;
        category.categoryName = "gifts";
        category.props = new com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp[]{rose};
        chat.server.propCategories.add(category);
        account.SessionManager.getInstance().fetchMainInfo(null);
        chat.await(() -> account.SessionManager.getInstance().getMainInfo() != null
                && account.SessionManager.getInstance().getMainInfo().propCategories.length == 1);

        StanzaCollector collector = chat.bob.createStanzaCollector(MessageTypeFilter.CHAT);
        MiMessageChatActivity chatScreen = chat.openChatWithBob();
        chatScreen.findViewById(R.id.gift).performClick();
        ShadowLooper.idleMainLooper();
        View cell = firstRow(chatScreen.findViewById(R.id.chat_gift));
        assertNotNull(cell);

        // No coins: the coin store opens and nothing is sent.
        cell.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(chatScreen.getSupportFragmentManager().findFragmentByTag("CoinStoreFragment"));
        assertEquals(null, collector.nextResult(500));

        chat.server.recharge(account.SessionManager.getInstance().getUserInfo().userId, 100);
        account.SessionManager.getInstance().fetchMainInfo(null);
        chat.await(() -> account.AccountHelper.getBalance() == 100);
        cell.performClick();
        Message received = collector.nextResult(10000);
        assertNotNull(received);
        StandardExtensionElement extras = received.getExtension(XMPPDefines.Extras, XMPPDefines.MessageNamespace);
        assertEquals(String.valueOf(co.weldania.xmpp.handlers.XMPPThreadHandler.TYPE_GIFT), extras.getFirstElement(XMPPDefines.Type).getText());
        assertEquals("rose", extras.getFirstElement("gift-icon").getText());
        assertEquals("10", extras.getFirstElement("gift-price").getText());
        collector.cancel();
        // The server takes the gift's price from the coins; the app shows what is left.
        chat.await(() -> account.AccountHelper.getBalance() == 90);
        assertEquals(90L, (long) chat.server.coins.get(account.SessionManager.getInstance().getUserInfo().userId));
    }

    @Test
    public void aGiftBobGivesThroughTheGiftServiceShowsInHisThread() throws Exception {
        // Bob's client asks the gift service as the app's own XMPPAnchorHandler does.
        co.weldania.xmpp.iq.ServiceIQ gift = new co.weldania.xmpp.iq.ServiceIQ("gift", "gift-service")
                .attribute("giftId", "rose").attribute("to", chat.me);
        gift.setType(org.jivesoftware.smack.packet.IQ.Type.set);
        gift.setTo(JidCreate.from("gift.localhost"));
        chat.bob.createStanzaCollectorAndSend(gift).nextResultOrThrow();

        chat.await(() -> {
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
            chat.bobSends(400, null, "text-action", action, "text-jid", "bob@localhost", "source", "chat");
        }
        chat.await(() -> told.contains("friend bob@localhost") && UIHelper.isFriend("bob@localhost"));
        assertTrue(told.toString(), told.contains("request bob@localhost chat"));
        chat.await(() -> EntityStore.findThread("bob@localhost") != null);
        friend.FriendManager.getInstance().listeners.remove(listener);
    }

    @Test
    public void aCallWithBobIsListedInTheVideoHistory() throws Exception {
        chat.bobSays("call me");
        chat.await(() -> threadWith("call me") != null);
        // What a call screen records when a call with Bob ends (BaseCallFragment).
        com.lanreto.livechat.module.home.CallRecordManager.loadAndRecordCall(1, 0, "bob@localhost", null);
        chat.await(() -> !co.weldania.core.dao.DaoCore.fetchEntitiesOfClass(co.weldania.core.dao.VideoHistoryInfo.class).isEmpty());

        // The messages page's history icon (ToolbarClickListener) opens the history screen.
        new com.lanreto.livechat.module.live.view.ToolbarClickListener(1).onClick(chat.loginScreen.findViewById(R.id.tv_visitor));
        Intent intent;
        do {
            intent = Shadows.shadowOf(chat.loginScreen).getNextStartedActivity();
        } while (!com.lanreto.livechat.module.messages.MessageVideoHistoryActivity.class.getName().equals(intent.getComponent().getClassName()));
        com.lanreto.livechat.module.messages.MessageVideoHistoryActivity history = Robolectric.buildActivity(
                com.lanreto.livechat.module.messages.MessageVideoHistoryActivity.class, intent).setup().visible().get();
        // One row, Bob's call; the list's loading footer follows it.
        chat.await(() -> rowsIn(history.getWindow().getDecorView()) == 2
                && textsIn(firstRow(history.getWindow().getDecorView())).contains("bob"));
    }
}
