/*
 * Bubble holder for one chat message type. It names the layout and binding variable, and bind
 * wires click and long-click listeners on the layout to the shared bubbleState.
 */
package app.chat.gift;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;

import adapter.ViewHolder;
import app.chat.bubble.BaseBubbleHolder;
import app.databinding.ProfileCardBinding2;
import app.message.ChatMessageInfo;

/**
 * A gift the other user asks for; the binding shows the gift and its price. A tap is handed to the
 * chat as a click, a long press opens the message's options.
 */
public final class ChatInfoBinder extends BaseBubbleHolder<ChatMessageInfo, ProfileCardBinding2> {
    public ChatInfoBinder(MiAbsMessageFragment fragment) {
        super(fragment);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_receiver_demand_gift;
    }

    @Override
    public final int getVariableId() {
        return 35;
    }

    @Override
    public final void bind(final ViewHolder<ProfileCardBinding2> holder, final ChatMessageInfo item) {
        super.bind(holder, item);
        ProfileCardBinding2 binding = holder.binding;
        binding.layout.setOnClickListener(v -> {
            // bubbleState is read when the tap happens, not when the view is bound, and a null
            // state makes the tap do nothing. A tap goes to onPropLongClick with the whole item
            // view.
            if (bubbleState != null) {
                bubbleState.onPropLongClick(item, holder.itemView);
            }
        });
        binding.layout.setOnLongClickListener(v -> {
            if (bubbleState != null) {
                bubbleState.onPropAction(item, v);
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }
}
