package app.live.gift;

import androidx.activity.p_2;

import app.chat.adapter.ChatThreadState;
import app.chat.adapter.ItemBinder;
import app.chat.adapter.ItemTypeBuilder;
import helpers.GiftPayChecker;
import app.remote.RequestHelper;
import app.message.MediaMessage;
import app.message.TranslatableMessage;
import app.message.TranslationMessage;
import com.lanreto.livechat.module.live.view.ReceivedTextItemBinder;
import com.lanreto.livechat.module.live.view.SentTextItemBinder;

import java.util.ArrayList;

public final class MessageAdapter extends ChatThreadState {
    /**
     * Each message type has a sent binder and a received binder; the linker set on each builder
     * picks between them per item.
     */
    public MessageAdapter(String avatarUrl) {
        super(new ArrayList());
        // Text rows use TranslationMessage, gift rows use TranslatableMessage, and emoji rows use
        // MediaMessage, so adding a type needs its own registration here.
        ItemTypeBuilder textBuilder =
                registerMultiple(TranslationMessage.class);
        textBuilder.binders = new ItemBinder[]{new SentTextItemBinder(), new ReceivedTextItemBinder(avatarUrl)};
        textBuilder.withLinker(new GiftPayChecker());
        ItemTypeBuilder giftBuilder =
                registerMultiple(TranslatableMessage.class);
        giftBuilder.binders = new ItemBinder[]{new SentGiftHolder(), new ReceivedGiftHolder(avatarUrl)};
        giftBuilder.withLinker(new RequestHelper());
        ItemTypeBuilder emojiBuilder =
                registerMultiple(MediaMessage.class);
        emojiBuilder.binders = new ItemBinder[]{new SentEmojiHolder(), new ReceivedEmojiHolder(avatarUrl)};
        emojiBuilder.withLinker(new p_2());
    }
}
