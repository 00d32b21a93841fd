/*
 * Holder for sent gift messages. bind refreshes the send-state view, wires taps and long presses
 * on the content layout to bubbleState, and styles the layout as an outgoing bubble.
 */
package app.chat.gift;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;

import adapter.ViewHolder;
import app.chat.bubble.BaseBubbleHolder;
import app.databinding.SendStateBinding7;
import app.message.TranslatableMessage;

/**
 * A gift the user sent: the gift's picture with its send state. A tap plays the gift, a long press
 * opens the message's options.
 */
public final class SendGiftBinder extends BaseBubbleHolder<TranslatableMessage, SendStateBinding7> {
    public SendGiftBinder(MiAbsMessageFragment fragment) {
        super(fragment);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_send_gift;
    }

    @Override
    public final int getVariableId() {
        return 35;
    }

    @Override
    public final void bind(final ViewHolder<SendStateBinding7> holder, final TranslatableMessage item) {
        super.bind(holder, item);
        SendStateBinding7 binding = holder.binding;
        // The state view receives bubbleState as well, which may be null at this point.
        binding.sendStateView.updateMessageState(item, bubbleState);
        binding.contentLayout.setOnClickListener(v -> {
            // bubbleState is read when the tap happens; while it is null, taps and long presses do
            // nothing.
            if (bubbleState != null) {
                bubbleState.onPropLongClick(item, holder.itemView);
            }
        });
        binding.contentLayout.setOnLongClickListener(v -> {
            if (bubbleState != null) {
                bubbleState.onPropAction(item, v);
            }
            return true;
        });
        // True selects the outgoing style; the received-gift binders pass false.
        BaseBubbleHolder.setBubbleBackground(binding.contentLayout, item, true);
    }
}
