/*
 * Binds a sent video message to its bubble. After the base bind, it sets the current user's avatar
 * on the binding, updates the delivery state view from the item and bubbleState, and attaches new
 * tap and long-press listeners to the image, plus a tap listener to the avatar. The listeners
 * capture the item, so every rebind replaces those from the previous item.
 */
package chat.item;

import auth.AuthManager;

import account.SessionManager;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;

import adapter.ViewHolder;

import app.chat.bubble.BaseBubbleHolder;
import app.databinding.MessageImageBinding;
import app.message.IndexedMessage;

public final class SendVideoDelegate extends BaseBubbleHolder<IndexedMessage, MessageImageBinding> {
    public SendVideoDelegate(MiAbsMessageFragment fragment) {
        super(fragment);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_send_video;
    }

    @Override
    public final int getVariableId() {
        return 34;
    }

    @Override
    public final void bind(ViewHolder<MessageImageBinding> holder, IndexedMessage item) {
        super.bind(holder, item);
        MessageImageBinding binding = holder.binding;
        // The value passed to setText is the avatar that SessionManager gives for the signed-in
        // user, not text from the message.
        binding.setText(SessionManager.getUserAvatar(AuthManager.getCurrentUser()));
        binding.stateView.updateMessageState(item, this.bubbleState);
        binding.imageView.setOnClickListener(new SendVideoClickListener(this, item));
        binding.avatarImage.setOnClickListener(new AvatarClickListener(this));
        SendVideoLongClickListener longClickListener = new SendVideoLongClickListener(this, item);
        binding.imageView.setOnLongClickListener(longClickListener);
    }
}
