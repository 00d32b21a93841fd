/*
 * Binds a TitledMessage to the friend-action notice layout by putting its title into the caption
 * text.
 */
package app.chat.titled;

import com.lanreto.live.chat.R;

import adapter.BaseAdapter;
import adapter.ViewHolder;
import app.databinding.CaptionTextBinding;
import app.message.TitledMessage;

/**
 * A friend action notice in the chat (for example an accepted friend request): its text.
 */
public final class TitledItemBinder extends BaseAdapter<TitledMessage, CaptionTextBinding> {
    @Override
    public final int getLayoutId() {
        return R.layout.item_friend_action_msg;
    }

    @Override
    public final int getVariableId() {
        return 34;
    }

    @Override
    public final void bind(ViewHolder<CaptionTextBinding> holder, TitledMessage item) {
        // Set directly before the base bind runs. A null title leaves the caption empty, because
        // TextView shows null as empty text.
        holder.binding.captionText.setText(item.title);
        super.bind(holder, item);
    }
}
