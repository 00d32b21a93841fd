package app.chat.list;

import com.lanreto.live.chat.R;

import adapter.BaseAdapter;
import adapter.ViewHolder;
import app.contact.ChatContact;
import app.databinding.AvatarBinding4;
import callback.ItemListener;

/**
 * A conversation row (the binding shows the user, the last message and the unread count): a tap
 * opens it, a long press offers to delete it.
 */
public final class ConversationItemBinder extends BaseAdapter<ChatContact, AvatarBinding4> {
    public final ItemListener listener;

    public ConversationItemBinder(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_conversation;
    }

    @Override
    public final int getVariableId() {
        return 8;
    }

    @Override
    public final void bind(ViewHolder<AvatarBinding4> holder, final ChatContact item) {
        super.bind(holder, item);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemAction(item);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, item);
            }
            return true;
        });
    }
}
