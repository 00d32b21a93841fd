/*
 * Sets up a chat message list that starts empty and renders text, gift and sticker messages, each
 * with a sent and a received row layout. For each message class, registerMultiple gets two binders
 * and a linker that picks one by the message's type. avatarUrl is given only to the received
 * binders.
 */
package app.live.gift;

import adapter.BaseAdapter;
import adapter.ChatThreadState;
import adapter.ItemTypeBuilder;
import api.request.MessageType;
import app.message.MediaMessage;
import app.message.TranslatableMessage;
import app.message.TranslationMessage;
import com.lanreto.livechat.module.live.view.ReceivedTextItemBinder;
import com.lanreto.livechat.module.live.view.SentTextItemBinder;

import java.util.ArrayList;

public final class MessageAdapter extends ChatThreadState {
    public MessageAdapter(String avatarUrl) {
        super(new ArrayList());
        ItemTypeBuilder textBuilder =
                registerMultiple(TranslationMessage.class);
        textBuilder.binders = new BaseAdapter[]{new SentTextItemBinder(), new ReceivedTextItemBinder(avatarUrl)};
        // Only SentText picks the sent binder; any other type, including an unexpected one, shows
        // as received. The gift and sticker linkers below work the same way with SentGift and
        // SentSticker.
        textBuilder.withLinker(item -> ((TranslationMessage) item).type == MessageType.SentText
                ? SentTextItemBinder.class : ReceivedTextItemBinder.class);
        ItemTypeBuilder giftBuilder =
                registerMultiple(TranslatableMessage.class);
        giftBuilder.binders = new BaseAdapter[]{new SentGiftHolder(), new ReceivedGiftHolder(avatarUrl)};
        giftBuilder.withLinker(item -> ((TranslatableMessage) item).type == MessageType.SentGift
                ? SentGiftHolder.class : ReceivedGiftHolder.class);
        ItemTypeBuilder emojiBuilder =
                registerMultiple(MediaMessage.class);
        emojiBuilder.binders = new BaseAdapter[]{new SentEmojiHolder(), new ReceivedEmojiHolder(avatarUrl)};
        emojiBuilder.withLinker(item -> ((MediaMessage) item).type == MessageType.SentSticker
                ? SentEmojiHolder.class : ReceivedEmojiHolder.class);
    }
}
