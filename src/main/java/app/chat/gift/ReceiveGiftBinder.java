/*
 * Holder for received gift messages. bind sets tap and long-press handlers on the card that
 * forward to bubbleState, then styles the card as an incoming bubble.
 */
package app.chat.gift;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;

import adapter.ViewHolder;
import app.chat.bubble.BaseBubbleHolder;
import app.databinding.FrameCardBinding;
import app.message.TranslatableMessage;

/**
 * A gift the user received: the gift's picture. A tap plays the gift, a long press opens the
 * message's options.
 */
public final class ReceiveGiftBinder extends BaseBubbleHolder<TranslatableMessage, FrameCardBinding> {
    public ReceiveGiftBinder(MiAbsMessageFragment fragment) {
        super(fragment);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_receiver_gift;
    }

    @Override
    public final int getVariableId() {
        return 35;
    }

    @Override
    public final void bind(final ViewHolder<FrameCardBinding> holder, final TranslatableMessage item) {
        super.bind(holder, item);
        FrameCardBinding binding = holder.binding;
        // A tap passes the whole item view to onPropLongClick, while a long press passes the card
        // itself to onPropAction. Both are skipped while bubbleState is null.
        binding.card.setOnClickListener(v -> {
            if (bubbleState != null) {
                bubbleState.onPropLongClick(item, holder.itemView);
            }
        });
        binding.card.setOnLongClickListener(v -> {
            if (bubbleState != null) {
                bubbleState.onPropAction(item, v);
            }
            // True consumes the long press, so no click fires after it.
            return true;
        });
        // False marks the message as incoming; SendGiftBinder passes true.
        BaseBubbleHolder.setBubbleBackground(binding.card, item, false);
    }
}
