/*
 * Builds the chat thread list adapter by telling ChatThreadState which binders draw each message
 * class. Classes that look different when sent and received get a two-binder array from
 * registerMany and a linker that reads the message type and returns the class of one of those two
 * binders. Classes with one look get a single binder and a linker that always returns that
 * binder's class. Click callbacks come from the fragment passed in. Only the video call sender and
 * the invite item get the MessageActionListener wrapper, which drops clicks while the chat is
 * restricted. The three accessors read the items list held by ChatThreadState.
 */
package app.chat.bubble;

import com.facebook.StreamSources;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;

import api.request.ChatItem;
import api.request.MessageType;

import app.chat.gift.ChatInfoBinder;
import app.chat.gift.ReceiveGiftBinder;
import app.chat.gift.SendGiftBinder;

import app.chat.holder.GiftPictureReceiverHolder;
import app.chat.holder.PictureReceiverHolder;
import app.chat.holder.SendPictureHolder;

import app.chat.adapter.ReceivedVideoCallDelegate;
import app.chat.adapter.SendVideoCallDelegate;

import app.chat.invite.InviteReceiverItem;

import app.chat.sticker.ReceiveStickerBinder;
import app.chat.sticker.SendStickerBinder;

import app.chat.text.ReceiverTextAdapter;
import app.chat.text.SenderTextAdapter;

import app.chat.titled.TitledItemBinder;

import app.chat.token.TokenItemBinder;

import app.chat.violate.ViolateItemDelegate;

import app.chat.webjump.WebJumpBinder;

import adapter.ChatThreadState;
import adapter.BaseAdapter;
import adapter.ItemTypeBuilder;

import app.message.BlankMessage;
import app.message.ChatMessageInfo;
import app.message.CountedMessage;
import app.message.FlaggedMessage;
import app.message.IndexedMessage;
import app.message.MediaMessage;
import app.message.NoticeMessage;
import app.message.PlaceholderMessage;
import app.message.ProfileMessage;
import app.message.ReplyMessage;
import app.message.SilentMessage;
import app.message.SingleMessage;
import app.message.StoryQuestionMessage;
import app.message.TimedMessage;
import app.message.TimestampedMessage;
import app.message.TitledMessage;
import app.message.TokenMessage;
import app.message.TranslatableMessage;
import app.message.TranslationMessage;

import chat.adapter.LoadingItem;

import chat.freemessage.FreeMessageRemainItem;

import chat.item.ReceiverVideoDelegate;
import chat.item.SendVideoDelegate;

import chat.item2.StoryCallBinder;
import chat.item2.StoryQaBinder;

import chat.item3.ReceiverManagerBinder;

import java.util.ArrayList;

import voicemsg.ReceiverVoiceBinder;
import voicemsg.SenderVoiceBinder;

public final class ChatListAdapter extends ChatThreadState {

    /**
     * Passed to FreeMessageRemainItem here, and read by MessageActionListener on each click to ask
     * AuthManager whether this chat is restricted.
     */
    public final String chatId;


    public ChatListAdapter(MiAbsMessageFragment actionListener, String chatId) {
        // The adapter starts with an empty ArrayList, so getSize is 0 until items are added
        // through ChatThreadState.
        super(new ArrayList<>());

        this.chatId = chatId;

        // The wrapper keeps this adapter and reads chatId only when a click happens; clicks and
        // long clicks are skipped while AuthManager.isRestricted(chatId) is true.
        MessageActionListener actionListener2 = new MessageActionListener(this, actionListener);

        // The four classes registered here each have one fixed binder; every class after this uses
        // registerMany with a binder array and a linker.
        register(TokenMessage.class, new TokenItemBinder());
        register(SilentMessage.class, new LoadingItem());
        register(PlaceholderMessage.class, new FreeMessageRemainItem(chatId));
        register(TitledMessage.class, new TitledItemBinder());

        ItemTypeBuilder translationBuilder = registerMany(TranslationMessage.class);

        BaseAdapter itemBinder = new SenderTextAdapter(actionListener);
        BaseAdapter itemBinder2 = new ReceiverTextAdapter(actionListener);

        // The linker must return the class of one of these binders. TextMessageTypeResolver
        // returns SenderTextAdapter for SentText and ReceiverTextAdapter for any other type.
        translationBuilder.binders = new BaseAdapter[]{itemBinder, itemBinder2};
        translationBuilder.withLinker(new TextMessageTypeResolver());

        ItemTypeBuilder timestampedBuilder = registerMany(TimestampedMessage.class);

        itemBinder = new SenderVoiceBinder(actionListener);
        itemBinder2 = new ReceiverVoiceBinder(actionListener);

        timestampedBuilder.binders = new BaseAdapter[]{itemBinder, itemBinder2};
        // Same rule as VoiceMessageTypeResolver.link: SentVoice selects SenderVoiceBinder, and
        // every other type selects ReceiverVoiceBinder.
        timestampedBuilder.withLinker(item -> ((TimestampedMessage) item).type == MessageType.SentVoice
                ? SenderVoiceBinder.class
                : ReceiverVoiceBinder.class);

        ItemTypeBuilder countedBuilder = registerMany(CountedMessage.class);

        itemBinder = new SendPictureHolder(actionListener);
        itemBinder2 = new PictureReceiverHolder(actionListener);

        countedBuilder.binders = new BaseAdapter[]{itemBinder, itemBinder2};
        // Same rule as PictureMessageTypeResolver.link: SentPicture selects the sender holder, and
        // any other type selects the receiver holder.
        countedBuilder.withLinker(item -> ((CountedMessage) item).type == MessageType.SentPicture
                ? SendPictureHolder.class
                : PictureReceiverHolder.class);

        ItemTypeBuilder mediaBuilder = registerMany(MediaMessage.class);

        itemBinder = new SendStickerBinder(actionListener);
        itemBinder2 = new ReceiveStickerBinder(actionListener);

        mediaBuilder.binders = new BaseAdapter[]{itemBinder, itemBinder2};
        mediaBuilder.withLinker(new StickerMessageTypeResolver());

        ItemTypeBuilder timedBuilder = registerMany(TimedMessage.class);

        // Only the sender side gets the restriction-checking wrapper; ReceivedVideoCallDelegate
        // gets the fragment directly.
        itemBinder = new SendVideoCallDelegate(actionListener2);
        itemBinder2 = new ReceivedVideoCallDelegate(actionListener);

        timedBuilder.binders = new BaseAdapter[]{itemBinder, itemBinder2};
        timedBuilder.withLinker(new VideoCallMessageTypeResolver());

        ItemTypeBuilder translatableBuilder = registerMany(TranslatableMessage.class);

        itemBinder = new SendGiftBinder(actionListener);
        itemBinder2 = new ReceiveGiftBinder(actionListener);

        translatableBuilder.binders = new BaseAdapter[]{itemBinder, itemBinder2};
        translatableBuilder.withLinker(new GiftMessageTypeResolver());

        // ChatBubbleTypeResolver always returns ChatInfoBinder, the only binder in this array.
        ItemTypeBuilder chatInfoBuilder = registerMany(ChatMessageInfo.class);

        itemBinder = new ChatInfoBinder(actionListener);

        chatInfoBuilder.binders = new BaseAdapter[]{itemBinder};
        chatInfoBuilder.withLinker(new ChatBubbleTypeResolver());

        ItemTypeBuilder noticeBuilder = registerMany(NoticeMessage.class);

        // Invite items get the wrapper, so their clicks and long clicks are dropped while the chat
        // is restricted.
        itemBinder = new InviteReceiverItem(actionListener2);

        noticeBuilder.binders = new BaseAdapter[]{itemBinder};
        noticeBuilder.withLinker(new SystemMessageTypeResolver());

        ItemTypeBuilder indexedBuilder = registerMany(IndexedMessage.class);

        itemBinder = new SendVideoDelegate(actionListener);
        itemBinder2 = new ReceiverVideoDelegate(actionListener);

        indexedBuilder.binders = new BaseAdapter[]{itemBinder, itemBinder2};
        // Same rule as DataMatrixEncoder.link: SentShortVideo selects SendVideoDelegate, and any
        // other type selects ReceiverVideoDelegate.
        indexedBuilder.withLinker(item -> ((IndexedMessage) item).type == MessageType.SentShortVideo
                ? SendVideoDelegate.class
                : ReceiverVideoDelegate.class);

        ItemTypeBuilder replyBuilder = registerMany(ReplyMessage.class);

        itemBinder = new ReceiverManagerBinder(actionListener);

        replyBuilder.binders = new BaseAdapter[]{itemBinder};
        // Used here only as a linker; its link returns ReceiverManagerBinder for every
        // ReplyMessage.
        replyBuilder.withLinker(new ModelPreloadFailureListener());

        ItemTypeBuilder singleBuilder = registerMany(SingleMessage.class);

        itemBinder = new ViolateItemDelegate(actionListener);

        singleBuilder.binders = new BaseAdapter[]{itemBinder};
        // Violation items have one look, so the linker ignores the item.
        singleBuilder.withLinker(item -> ViolateItemDelegate.class);

        ItemTypeBuilder flaggedBuilder = registerMany(FlaggedMessage.class);

        itemBinder = new GiftPictureReceiverHolder(actionListener);

        flaggedBuilder.binders = new BaseAdapter[]{itemBinder};
        flaggedBuilder.withLinker(item -> GiftPictureReceiverHolder.class);

        ItemTypeBuilder blankBuilder = registerMany(BlankMessage.class);

        itemBinder = new StoryCallBinder(actionListener);

        blankBuilder.binders = new BaseAdapter[]{itemBinder};
        blankBuilder.withLinker(item -> StoryCallBinder.class);

        ItemTypeBuilder questionBuilder = registerMany(StoryQuestionMessage.class);

        itemBinder = new StoryQaBinder(actionListener);

        questionBuilder.binders = new BaseAdapter[]{itemBinder};
        // ImageModelFactory.link returns StoryQaBinder for every StoryQuestionMessage, so only its
        // linker role is used here.
        questionBuilder.withLinker(new ImageModelFactory());

        ItemTypeBuilder profileBuilder = registerMany(ProfileMessage.class);

        itemBinder = new WebJumpBinder(actionListener);

        profileBuilder.binders = new BaseAdapter[]{itemBinder};
        profileBuilder.withLinker(new StreamSources(11));
    }


    /**
     * Casts the stored element. The List throws IndexOutOfBoundsException for an index outside
     * 0..getSize()-1, and the cast throws ClassCastException if the element is not a ChatItem.
     */
    public final ChatItem getItem(int index) {
        return (ChatItem) items.get(index);
    }


    /**
     * Matches list elements with equals and returns -1 when msg is not present, so callers must
     * check the result before using it as a position.
     */
    public final int indexOf(ChatItem msg) {
        return items.indexOf(msg);
    }


    /**
     * Counts every element in items, whatever its class.
     */
    public final int getSize() {
        return items.size();
    }
}
