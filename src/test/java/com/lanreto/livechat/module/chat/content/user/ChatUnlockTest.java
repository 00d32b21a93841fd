/*
 * Exercises the chat screen's paid content through a ChatWithBob rule, which supplies Bob's XMPP
 * client, a local server with per-user coins and a request log, and an await helper. Each test
 * first makes something locked: Bob sends a priced or gift-gated picture, or the server sets
 * needPremium or offers stickers. It then opens the chat and taps the locked item with no coins,
 * checking that only a coin store or low-balance dialog appears and no request goes out. Next it
 * recharges 100 coins, refreshes main info so AccountHelper sees them, taps again, and checks both
 * balances and the unlocked state. bubbleOf waits for a clickable message row, and shown searches
 * a view tree for visible views.
 */
package com.lanreto.livechat.module.chat.content.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import account.AccountHelper;
import adapter.ViewHolder;
import account.SessionManager;
import api.request.ChatItem;
import app.chat.bubble.ChatListAdapter;
import app.databinding.ExpandableImageBinding;
import app.databinding.MultiImageBinding;
import app.message.FlaggedMessage;
import app.message.CountedMessage;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.MessageDao;
import co.weldania.xmpp.ChatWithBob;
import co.weldania.xmpp.defines.XMPPDefines;

import com.google.android.material.tabs.TabLayout;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.MiMessageChatActivity;

import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.StanzaCollector;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import storage.EntityStore;

/** The chat screen's paid messages from Bob, a plain XMPP client (ChatWithBob), and their unlock. */
@RunWith(RobolectricTestRunner.class)
public class ChatUnlockTest {
    /**
     * As a JUnit rule on an instance field, a fresh ChatWithBob is set up and torn down around
     * every test method.
     */
    @Rule
    public final ChatWithBob chat = new ChatWithBob();

    /** The shown row of the chat list's first item of the class, once its bubble took its clicks. */
    private View bubbleOf(MiMessageChatActivity chatScreen, Class<?> type) throws Exception {
        ChatListAdapter items = ((MiMessageUserFragment) chatScreen.fragment).adapter;
        RecyclerView list = chatScreen.fragment.messageList;
        // A one-element array lets the polling lambda record the position it found.
        int[] position = {-1};
        chat.await(() -> {
            // Advancing the looper 20 ms on each poll lets pending adapter updates and layout run
            // before the rows are inspected.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // The loop does not break, so it keeps the last matching index; each test here has a
            // single message from Bob, so that is the only one.
            for (int i = 0; i < items.getSize(); i++) {
                if (type.isInstance(items.getItem(i))) {
                    position[0] = i;
                }
            }
            RecyclerView.ViewHolder row = position[0] < 0 ? null : list.findViewHolderForAdapterPosition(position[0]);
            // The wait ends only when the row is bound and its image already has a click listener,
            // so the caller's performClick is not lost on a half-bound row.
            return row != null && image(row).hasOnClickListeners();
        });
        // Looks the holder up again after the wait, at the position the lambda recorded.
        return image(list.findViewHolderForAdapterPosition(position[0]));
    }

    /** A picture row's picture. */
    private static View image(RecyclerView.ViewHolder row) {
        Object binding = ((ViewHolder<?>) row).binding;
        // Any binding that is not a MultiImageBinding is cast to ExpandableImageBinding, so a row
        // of another kind throws ClassCastException here.
        return binding instanceof MultiImageBinding ? ((MultiImageBinding) binding).imageView : ((ExpandableImageBinding) binding).imageView;
    }

    @Test
    public void aPaidPictureFromBobOpensTheUnlockDialogWhichTakesItsPriceOnceTheCoinsCoverIt() throws Exception {
        // The price of 30 sent here is what the dialog must show, and what the server later takes
        // from 100, leaving 70.
        chat.bobSends(2, "http://127.0.0.1/p.jpg", "image-url", "http://127.0.0.1/p.jpg", "thumbnail-url", "http://127.0.0.1/t.jpg",
                "need-pay", "true", "pay-price", "30");
        // Waits until exactly one message is stored in Bob's thread before reading it at index 0.
        chat.await(() -> EntityStore.findThread("bob@localhost") != null && EntityStore.findThread("bob@localhost").getMessages().size() == 1);
        Message stored = EntityStore.findThread("bob@localhost").getMessages().get(0);
        String userId = SessionManager.getInstance().getUserInfo().userId;
        MiMessageChatActivity chatScreen = chat.openChatWithBob();
        MiMessageUserFragment fragment = (MiMessageUserFragment) chatScreen.fragment;

        bubbleOf(chatScreen, CountedMessage.class).performClick();
        ShadowLooper.idleMainLooper();
        UnlockMessageDialog dialog = (UnlockMessageDialog) fragment.getChildFragmentManager().findFragmentByTag("UnlockMessageDialog");
        assertNotNull(dialog);
        assertEquals(30, dialog.message.price);
        // No coins: the coin store opens, nothing is asked of the server.
        dialog.binding.secondText.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(dialog.getFragmentManager().findFragmentByTag("CoinStoreFragment"));
        // No unlock_private entry in the request log shows the server was never asked to charge.
        assertFalse(chat.server.requestLog.contains("unlock_private"));

        chat.server.recharge(userId, 100);
        // fetchMainInfo(null) refreshes the session; the await then blocks until AccountHelper
        // reports the recharged 100 before the second tap.
        SessionManager.getInstance().fetchMainInfo(null);
        chat.await(() -> AccountHelper.getBalance() == 100);
        dialog.binding.secondText.performClick();
        // The dialog being removed marks the unlock as finished; afterwards server and client must
        // both read 100 - 30 = 70.
        chat.await(() -> !dialog.isAdded());
        assertEquals(Long.valueOf(70), chat.server.coins.get(userId));
        assertEquals(70, AccountHelper.getBalance());
        // The picture shows: the item and the stored message no longer need paying.
        ChatItem item = null;
        // Takes the last CountedMessage in the adapter, the same item bubbleOf tapped.
        for (int i = 0; i < fragment.adapter.getSize(); i++) {
            if (fragment.adapter.getItem(i) instanceof CountedMessage) {
                item = fragment.adapter.getItem(i);
            }
        }
        assertFalse(((CountedMessage) item).selected2);
        // Re-reads the message from the DAO by its id, so the check covers the stored row rather
        // than the object fetched before the unlock.
        assertFalse(DaoCore.fetchEntityWithProperty(Message.class, MessageDao.Properties.Id, stored.getId()).isNeedPay());
        // A tap now opens the picture, no dialog.
        bubbleOf(chatScreen, CountedMessage.class).performClick();
        ShadowLooper.idleMainLooper();
        // With no UnlockMessageDialog by tag after the tap, the unlocked picture no longer routes
        // through the payment dialog.
        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("UnlockMessageDialog") == null);
    }

    @Test
    public void bobsPictureThatAsksForAGiftOpensTheGiftDialogWhoseGiftOnceTheCoinsCoverItReachesBobAndShowsThePicture() throws Exception {
        // Builds one visible prop named "rose" in a "gifts" category on the server; main info must
        // list exactly that one category before Bob's message refers to it by gift-id.
        com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp rose = new com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp();
        rose.name = "rose";
        rose.type = 10;
        rose.visible = true;
        com.lanreto.livechat.module.api.protocol.nano.VCProto$PropCategory category = new com.lanreto.livechat.module.api.protocol.nano.VCProto$PropCategory();
        category.categoryName = "gifts";
        category.props = new com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp[]{rose};
        chat.server.propCategories.add(category);
        SessionManager.getInstance().fetchMainInfo(null);
        chat.await(() -> SessionManager.getInstance().getMainInfo() != null && SessionManager.getInstance().getMainInfo().propCategories.length == 1);
        chat.bobSends(20, "http://127.0.0.1/p.jpg", "image-url", "http://127.0.0.1/p.jpg", "thumbnail-url", "http://127.0.0.1/t.jpg", "gift-id", "rose");
        chat.await(() -> EntityStore.findThread("bob@localhost") != null && EntityStore.findThread("bob@localhost").getMessages().size() == 1);
        Message stored = EntityStore.findThread("bob@localhost").getMessages().get(0);
        // The collector is created before the chat opens, so it captures every chat message Bob
        // receives from then on, including any sent by the first, coin-less tap.
        StanzaCollector collector = chat.bob.createStanzaCollector(MessageTypeFilter.CHAT);
        MiMessageChatActivity chatScreen = chat.openChatWithBob();
        MiMessageUserFragment fragment = (MiMessageUserFragment) chatScreen.fragment;

        bubbleOf(chatScreen, FlaggedMessage.class).performClick();
        ShadowLooper.idleMainLooper();
        UnlockGiftPicDialog dialog = (UnlockGiftPicDialog) fragment.getChildFragmentManager().findFragmentByTag("UnlockGiftPicDialog");
        assertNotNull(dialog);
        // No coins: the coin store opens and no gift goes.
        dialog.binding.valueText.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(chatScreen.getSupportFragmentManager().findFragmentByTag("CoinStoreFragment"));
        // nextResult(500) returns null when nothing arrives within 500 ms, showing the coin-less
        // tap sent no gift to Bob.
        assertEquals(null, collector.nextResult(500));

        chat.server.recharge(SessionManager.getInstance().getUserInfo().userId, 100);
        SessionManager.getInstance().fetchMainInfo(null);
        chat.await(() -> AccountHelper.getBalance() == 100);
        // After the recharge the bubble is tapped again and the dialog is looked up fresh by tag;
        // the tap on its valueText should now send the gift.
        bubbleOf(chatScreen, FlaggedMessage.class).performClick();
        ShadowLooper.idleMainLooper();
        ((UnlockGiftPicDialog) fragment.getChildFragmentManager().findFragmentByTag("UnlockGiftPicDialog")).binding.valueText.performClick();
        // Waits up to 10 s for Bob to receive the gift; the message's extras extension must name
        // "rose" under gift-id.
        org.jivesoftware.smack.packet.Message received = collector.nextResult(10000);
        assertNotNull(received);
        StandardExtensionElement extras = received.getExtension(XMPPDefines.Extras, XMPPDefines.MessageNamespace);
        assertEquals("rose", extras.getFirstElement("gift-id").getText());
        // Cancelling stops the collector gathering further messages on Bob's connection.
        collector.cancel();
        // The picture is given: it shows in the list, and so it stays.
        chat.await(() -> {
            // Polls until some FlaggedMessage item in the adapter has enabled set, the list's sign
            // that the picture is shown.
            for (int i = 0; i < fragment.adapter.getSize(); i++) {
                if (fragment.adapter.getItem(i) instanceof FlaggedMessage && ((FlaggedMessage) fragment.adapter.getItem(i)).enabled) {
                    return true;
                }
            }
            return false;
        });
        // The stored message, re-read by id, must carry TRUE under "message-reply" so the unlocked
        // state outlives this screen.
        assertEquals(Boolean.TRUE, DaoCore.fetchEntityWithProperty(Message.class, MessageDao.Properties.Id, stored.getId()).valueForKey("message-reply"));
    }

    @Test
    public void whenMainInfoAsksForPremiumTheChatFooterShowsTheUnlockWhoseButtonOpensTheUnlockReminder() throws Exception {
        // With needPremium set, the refreshed main info must report it before the chat opens, and
        // the await below waits for the cl_unlock footer to become visible.
        chat.server.needPremium = true;
        SessionManager.getInstance().fetchMainInfo(null);
        chat.await(() -> SessionManager.getInstance().getMainInfo() != null && SessionManager.getInstance().getMainInfo().needPremium);
        MiMessageChatActivity chatScreen = chat.openChatWithBob();
        chat.await(() -> chatScreen.findViewById(R.id.cl_unlock).isShown());

        chatScreen.findViewById(R.id.btn_unlock).performClick();
        ShadowLooper.idleMainLooper();
        // The reminder is registered under the tag "UnlockReminderFragment", not its class name,
        // and must target Bob's JID.
        UnlockReminderDialog reminder = (UnlockReminderDialog) chatScreen.getSupportFragmentManager().findFragmentByTag("UnlockReminderFragment");
        assertNotNull(reminder);
        assertEquals("bob@localhost", reminder.targetJid);
    }

    @Test
    public void aLockedStickerCategoryOpensTheLowBalanceDialogUntilTheCoinsCoverItsPriceThenUnlocksForIt() throws Exception {
        // Offers two sticker categories; the test expects exactly one page to show tv_unlock, and
        // an unlock to take 30 of 100 coins.
        chat.server.offerStickers("1|Smiles|0", "2|Hearts|30");
        SessionManager.getInstance().fetchMainInfo(null);
        chat.await(() -> SessionManager.getInstance().getMainInfo() != null && SessionManager.getInstance().getMainInfo().materialCategories.length == 2);
        String userId = SessionManager.getInstance().getUserInfo().userId;
        View panel = stickerPanel(chat.openChatWithBob());
        assertEquals(2, ((TabLayout) panel.findViewById(R.id.tab_layout)).getTabCount());
        // Only the locked category's page offers the unlock; with no coins it opens the low-balance dialog and asks nothing of the server.
        assertEquals(1, shown(panel, R.id.tv_unlock).size());
        // Taps the only visible unlock button with a zero balance.
        shown(panel, R.id.tv_unlock).get(0).performClick();
        ShadowLooper.idleMainLooper();
        // getLatestDialog is the most recently shown dialog; having a get_coins view marks it as
        // the low-balance one, and no vpb_deal request may have gone out.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.get_coins));
        assertFalse(chat.server.requestLog.contains("vpb_deal"));

        chat.server.recharge(userId, 100);
        SessionManager.getInstance().fetchMainInfo(null);
        chat.await(() -> AccountHelper.getBalance() == 100);
        // Opens the chat and its sticker panel again after the recharge, and taps the locked
        // page's unlock button.
        View again = stickerPanel(chat.openChatWithBob());
        shown(again, R.id.tv_unlock).get(0).performClick();
        // Unlocked: its page offers no unlock (the price line goes), and the balances are less its price.
        chat.await(() -> AccountHelper.getBalance() == 70 && shown(again, R.id.tv_pay).isEmpty());
        // The server's own record must also read 100 - 30 = 70.
        assertEquals(Long.valueOf(70), chat.server.coins.get(userId));
        // Unlocking keeps both category tabs.
        assertEquals(2, ((TabLayout) again.findViewById(R.id.tab_layout)).getTabCount());
    }

    /** The chat screen's sticker panel, opened by the footer's sticker button. */
    public static View stickerPanel(MiMessageChatActivity chatScreen) {
        // Taps the footer's sticker button and drains the looper so the panel is laid out before
        // its visibility is asserted.
        chatScreen.findViewById(R.id.sticker).performClick();
        ShadowLooper.idleMainLooper();
        View panel = ((MiMessageUserFragment) chatScreen.fragment).binding.emojisView;
        assertTrue(panel.isShown());
        return panel;
    }

    /** The shown views with the id under the view (a sticker page's unlock button tv_unlock, its price line tv_pay). */
    public static java.util.List<View> shown(View view, int id) {
        java.util.List<View> found = new java.util.ArrayList<>();
        // A matching view is returned without searching its children, and isShown needs the view
        // and all its ancestors visible, so views on hidden sticker pages are skipped.
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                found.addAll(shown(((android.view.ViewGroup) view).getChildAt(i), id));
            }
        }
        return found;
    }
}
