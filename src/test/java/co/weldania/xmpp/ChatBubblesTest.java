/*
 * Drives the chat screen under Robolectric inside the ChatWithBob rule. Bob's client sends
 * messages, a gift and a friend notice over XMPP, and the test waits until they are stored in his
 * thread. It then opens the chat screen and finds its message list by walking the view tree. Each
 * expected row type is scrolled into view and its binding is checked for a picture or a text. The
 * other tests send a sticker from the screen's panel and unblock Bob through the settings and
 * block-list screens, and every wait goes through chat.await, which pumps the main looper between
 * tries.
 */
package co.weldania.xmpp;

import static co.weldania.xmpp.ChatWithBob.firstRow;
import static co.weldania.xmpp.ChatWithBob.textsIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ViewHolder;
import api.request.MessageType;
import app.chat.bubble.ChatListAdapter;
import app.databinding.BottomBarBinding;
import app.databinding.CaptionTextBinding;
import app.databinding.FrameCardBinding;
import app.databinding.FrameImageBinding;
import app.databinding.FrameLinearBinding;
import co.weldania.xmpp.defines.XMPPDefines;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PropCategory;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.module.chat.MiMessageChatActivity;
import com.lanreto.livechat.module.setting.MiBlackListActivity;
import com.lanreto.livechat.module.setting.MiSettingActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.StanzaCollector;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import storage.EntityStore;

/** The chat screen's bubbles for what Bob, a plain XMPP client, sends the app (ChatWithBob). */
@RunWith(RobolectricTestRunner.class)
public class ChatBubblesTest {
    /** A sticker of the app's sticker panel, as the app sends it. */
    private static final String STICKER = "file:///android_asset/message_sticker.classic.en.videochat/sticker_01.png";

    @Rule
    public final ChatWithBob chat = new ChatWithBob();

    /**
     * A depth-first search of the view tree for the RecyclerView whose adapter is a
     * ChatListAdapter, so other lists on the screen, like the sticker panel's, are passed over. It
     * returns null when none is found.
     */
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

    /**
     * Reads the type of every adapter item, not only the laid-out rows, so a wait can see an item
     * before it is on screen. An index into this list is the adapter position that rowAt scrolls
     * to.
     */
    private static List<MessageType> itemTypes(RecyclerView list) {
        List<MessageType> types = new ArrayList<>();
        ChatListAdapter adapter = (ChatListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getSize(); i++) {
            types.add(adapter.getItem(i).type);
        }
        return types;
    }

    /** The row at the position, laid out with its bubble (rows fill the list: one shows at a time). */
    private ViewHolder<?> rowAt(RecyclerView list, int position) throws Exception {
        // The scroll is laid out at the next frame; it is asked again while waiting, as a message
        // that reaches the thread meanwhile scrolls the list to its end.
        chat.await(() -> {
            list.scrollToPosition(position);
            // Advances the main looper's clock by 20 ms so the frame that lays out the scroll runs
            // before the check.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return list.findViewHolderForAdapterPosition(position) != null;
        }, () -> itemTypes(list).get(position) + " at " + position + " not laid out");
        // Read again after the wait; the wait's last check already found this holder.
        return (ViewHolder<?>) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * The row of the first item of the type, scrolled down to from the top (the list lays it out
     * from its lower edge up: a row that measured nothing there was left out).
     */
    private ViewHolder<?> rowOf(RecyclerView list, MessageType type) throws Exception {
        // Scrolling to position 0 first makes every search start from the top, whatever row an
        // earlier call left shown. indexOf then gives the first position holding the type.
        rowAt(list, 0);
        return rowAt(list, itemTypes(list).indexOf(type));
    }

    /** The image has its picture and takes room on the screen. */
    private static boolean shows(ImageView image) {
        // All three checks are needed: a drawable set on a hidden or zero-height image would not
        // be seen.
        return image.getDrawable() != null && image.isShown() && image.getHeight() > 0;
    }

    @Test
    public void eachKindOfMessageFromBobShowsAsItsBubble() throws Exception {
        // The server's gift catalog: the rose and its picture, which a gift bubble shows.
        VCProto$VPBProp rose = new VCProto$VPBProp();
        rose.name = "rose";
        rose.visible = true;
        rose.thumbnail = "file:///android_asset/message_sticker.classic.en.videochat/sticker_02.png";
        VCProto$PropCategory category = new VCProto$PropCategory();
        category.categoryName = "gifts";
        category.props = new VCProto$VPBProp[]{rose};
        // The category is added on the server side, and the app only sees it after fetchMainInfo
        // loads it into the session.
        chat.server.propCategories.add(category);
        account.SessionManager.getInstance().fetchMainInfo(null);
        // The wait ensures that exactly one category has reached the session before any gift
        // bubble needs its picture.
        chat.await(() -> account.SessionManager.getInstance().getMainInfo() != null
                && account.SessionManager.getInstance().getMainInfo().propCategories.length == 1);

        // Each call passes the type, then the body, then key and value pairs that become elements
        // of the extras.
        chat.bobSends(2, "http://127.0.0.1/p.jpg", "image-url", "http://127.0.0.1/p.jpg", "thumbnail-url", "http://127.0.0.1/t.jpg");
        chat.bobSends(3, "http://127.0.0.1/v.aac", "audio-url", "http://127.0.0.1/v.aac", "audio-length", "4");
        chat.bobSends(6, "sticker_01", "sticker-url", STICKER, "res-id", "sticker_01", "sticker-type", "classic");
        chat.bobSends(17, "invite");
        // A manager's notice: its text, under its title.
        chat.bobSends(18, "notice", "text", "your report was handled", "message-title", "support");
        // Five bobSends calls so far; waiting for all five stored messages makes sure Bob's thread
        // exists before the gift, the call record and the friend notice are added.
        chat.await(() -> EntityStore.findThread("bob@localhost") != null && EntityStore.findThread("bob@localhost").getMessages().size() == 5);
        // A gift Bob gives through the gift service, as the app's XMPPAnchorHandler asks it.
        co.weldania.xmpp.iq.ServiceIQ gift = new co.weldania.xmpp.iq.ServiceIQ("gift", "gift-service")
                .attribute("giftId", "rose").attribute("to", chat.me);
        gift.setType(org.jivesoftware.smack.packet.IQ.Type.set);
        gift.setTo(JidCreate.from("gift.localhost"));
        // nextResultOrThrow blocks until the gift service answers the IQ and throws on an error
        // reply or a timeout, so the gift has been handled before the test goes on.
        chat.bob.createStanzaCollectorAndSend(gift).nextResultOrThrow();
        // What a call screen records in the thread when a call with Bob ends (BaseCallFragment).
        com.lanreto.livechat.module.home.CallRecordManager.loadAndRecordCall(1, 0, "bob@localhost", null);
        // Bob accepts a friendship (as the server tells a requester's target): a friend notice in the thread.
        chat.bobSends(400, null, "text-action", "acceptFriend", "text-jid", "bob@localhost", "source", "chat");
        // Eight is the five messages plus the gift, the call record and the friend notice, each
        // adding one message to Bob's thread.
        chat.await(() -> EntityStore.findThread("bob@localhost").getMessages().size() == 8);

        MiMessageChatActivity chatScreen = chat.openChatWithBob();
        RecyclerView list = chatList(chatScreen.getWindow().getDecorView());
        // containsAll only asks that each expected type is present, so the adapter may hold more
        // items; the state callback prints the types seen if the wait times out.
        chat.await(() -> itemTypes(list).containsAll(Arrays.asList(MessageType.ReceivedPicture, MessageType.ReceivedVoice,
                MessageType.ReceivedSticker, MessageType.ReceivedGift, MessageType.ReceivedVideoCall, MessageType.ReceivedInviteVideoChat,
                MessageType.FriendsAction, MessageType.ManagerMsg)),
                () -> itemTypes(list));
        // The picture and voice rows only have to be laid out; their content is not checked.
        rowOf(list, MessageType.ReceivedPicture);
        rowOf(list, MessageType.ReceivedVoice);
        // Each row's binding is cast to the layout class its type is expected to use, so a
        // different layout ends the test with a ClassCastException.
        ImageView sticker = ((FrameImageBinding) rowOf(list, MessageType.ReceivedSticker).binding).imageView;
        // The sticker and the gift picture may be set after the row is bound, so they are waited
        // for rather than checked at once.
        chat.await(() -> shows(sticker), () -> "no sticker");
        ImageView giftPicture = ((FrameCardBinding) rowOf(list, MessageType.ReceivedGift).binding).image;
        chat.await(() -> shows(giftPicture), () -> "no gift picture");
        // Labels are compared with the app's string resources, not with literal text.
        assertEquals(chatScreen.getString(R.string.missed_calls),
                ((FrameLinearBinding) rowOf(list, MessageType.ReceivedVideoCall).binding).label.getText().toString());
        // The expected invite text takes "bob", the local part of Bob's JID, as its argument; no
        // vCard name is set in this test.
        assertEquals(chatScreen.getString(R.string.invite_video_chat_received_text, "bob"),
                ((BottomBarBinding) rowOf(list, MessageType.ReceivedInviteVideoChat).binding).label.getText().toString());
        assertEquals(chatScreen.getString(R.string.friend_accepted),
                ((CaptionTextBinding) rowOf(list, MessageType.FriendsAction).binding).captionText.getText().toString());
        // The notice is matched by its two texts anywhere under the row, in either order.
        assertTrue(textsIn(rowOf(list, MessageType.ManagerMsg).itemView).containsAll(Arrays.asList("your report was handled", "support")));
    }

    @Test
    public void aVoiceMessageWithoutItsLengthStillShowsAsItsBubble() throws Exception {
        // Only the audio-url extra is sent here, with no audio-length.
        chat.bobSends(3, "http://127.0.0.1/v.aac", "audio-url", "http://127.0.0.1/v.aac");
        // A text follows so that the wait has a known message to find the thread by; two stored
        // messages mean that the voice message was kept as well.
        chat.bobSays("listen");
        chat.await(() -> ChatWithBob.threadWith("listen") != null && ChatWithBob.threadWith("listen").getMessages().size() == 2);

        MiMessageChatActivity chatScreen = chat.openChatWithBob();
        RecyclerView list = chatList(chatScreen.getWindow().getDecorView());
        chat.await(() -> itemTypes(list).contains(MessageType.ReceivedVoice), () -> itemTypes(list));
        // Laying out the voice row without an exception is all that this test asserts.
        rowOf(list, MessageType.ReceivedVoice);
    }

    @Test
    public void aStickerTappedInTheChatScreensPanelReachesBobAndShows() throws Exception {
        // The collector is created before anything is sent, so the sticker's chat message is
        // queued even if it arrives before the test asks for it.
        StanzaCollector collector = chat.bob.createStanzaCollector(MessageTypeFilter.CHAT);
        MiMessageChatActivity chatScreen = chat.openChatWithBob();
        // The sticker button opens the panel, whose list gets its rows only after a layout pass,
        // hence the wait for its first row.
        chatScreen.findViewById(R.id.sticker).performClick();
        View panel = chatScreen.findViewById(R.id.chat_sticker);
        chat.await(() -> firstRow(panel) != null);
        firstRow(panel).performClick();

        // Waits up to 10 s; null means no chat message reached Bob in that time.
        Message received = collector.nextResult(10000);
        assertNotNull(received);
        StandardExtensionElement extras = received.getExtension(XMPPDefines.Extras, XMPPDefines.MessageNamespace);
        assertEquals("6", extras.getFirstElement(XMPPDefines.Type).getText());
        // The sticker-url sent must be exactly STICKER, the same value the first test feeds in for
        // Bob's sticker.
        assertEquals(STICKER, extras.getFirstElement("sticker-url").getText());
        // Cancelled so that the collector stops queuing Bob's incoming stanzas.
        collector.cancel();
        RecyclerView list = chatList(chatScreen.getWindow().getDecorView());
        // The sent sticker also becomes an item of the app's own list.
        chat.await(() -> itemTypes(list).contains(MessageType.SentSticker), () -> itemTypes(list));
    }

    @Test
    public void unblockingBobInTheBlockListLetsHisMessagesInAgain() throws Exception {
        // Bob is blocked through the auth layer first, so the block list has exactly one row to
        // show.
        auth.AuthManager.blocking().blockUser("bob@localhost").blockingAwait();
        // The Me tab's settings row starts the settings; their first row, the block list.
        MiSettingActivity settings = Robolectric.buildActivity(MiSettingActivity.class, new Intent(chat.loginScreen, MiSettingActivity.class)).setup().get();
        // Lets the settings list lay out its rows before the first one is tapped.
        ShadowLooper.idleMainLooper();
        settings.binding.settingList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Under Robolectric the started activity is only recorded on the shadow, so its intent is
        // taken from there and built into the block-list activity by hand.
        Intent intent = Shadows.shadowOf(settings).getNextStartedActivity();
        MiBlackListActivity blockList = Robolectric.buildActivity(MiBlackListActivity.class, intent).setup().visible().get();
        RecyclerView rows = blockList.binding.recyclerView.getRecyclerView();
        // The list loads through its pull-to-refresh animation, which runs on the clock.
        chat.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null;
        },
                () -> rows.getAdapter().getItemCount() + " items, " + rows.getChildCount() + " rows, " + rows.getHeight() + " high");

        // tv_unlock is the row's unblock control.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_unlock).performClick();
        // The wait is done when the block is lifted and the row is removed; each try advances the
        // looper's clock by 100 ms so the list's animations can finish.
        chat.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return !auth.AuthManager.blocking().isBlocked("bob@localhost") && rows.getAdapter().getItemCount() == 0;
        });
        // Bob's next text being stored again shows that the unblock reached the app's message
        // handling.
        chat.bobSays("back again");
        chat.await(() -> ChatWithBob.threadWith("back again") != null);
    }
}
