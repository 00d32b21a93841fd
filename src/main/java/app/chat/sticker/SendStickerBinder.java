/*
 * Binds a sent sticker bubble. After BaseBubbleHolder's bind, the send-state view is updated from
 * the message and bubbleState. A long press on the binding's avatar view is passed to
 * bubbleState.onPropAction together with the message.
 */
package app.chat.sticker;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;

import adapter.ViewHolder;
import app.chat.bubble.BaseBubbleHolder;
import app.databinding.SendStatusBinding;
import app.message.MediaMessage;

/**
 * A sticker the user sent, with its send state; a long press opens the message's options.
 */
public final class SendStickerBinder extends BaseBubbleHolder<MediaMessage, SendStatusBinding> {
    public SendStickerBinder(MiAbsMessageFragment fragment) {
        super(fragment);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_send_sticker;
    }

    @Override
    public final int getVariableId() {
        return 35;
    }

    @Override
    public final void bind(ViewHolder<SendStatusBinding> holder, final MediaMessage item) {
        super.bind(holder, item);
        SendStatusBinding binding = holder.binding;
        // Runs on every bind, so a recycled row shows this message's state and not the previous
        // one's.
        binding.sendState.updateMessageState(item, bubbleState);
        // When SendStateBinding4 is the binding, avatar is the image loaded from the message body,
        // so this press lands on the sticker itself.
        binding.avatar.setOnLongClickListener(v -> {
            if (bubbleState != null) {
                bubbleState.onPropAction(item, v);
            }
            // false leaves the long press unconsumed.
            return false;
        });
    }
}
