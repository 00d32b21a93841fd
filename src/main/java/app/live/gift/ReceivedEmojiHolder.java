/*
 * Binds a received sticker row. The message body is passed to GiftPayChecker.loadImage for the
 * badge. The string given to the constructor, which MessageAdapter passes as its avatarUrl, is
 * loaded with Glide into the avatar, with ic_empty_conversation as the placeholder while it loads.
 */
package app.live.gift;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lanreto.live.chat.R;

import adapter.BaseAdapter;
import adapter.ViewHolder;
import helpers.GiftPayChecker;
import app.databinding.RoundedAvatarBinding;
import app.message.MediaMessage;

public final class ReceivedEmojiHolder extends BaseAdapter<MediaMessage, RoundedAvatarBinding> {
    public final String roomId;

    public ReceivedEmojiHolder(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.video_received_emoji_item_view;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void convert(ViewHolder<RoundedAvatarBinding> viewHolder, MediaMessage mediaMessage) {
        super.convert(viewHolder, mediaMessage);
        RoundedAvatarBinding roundedAvatarBinding = viewHolder.binding;
        GiftPayChecker.loadImage(roundedAvatarBinding.badge, mediaMessage.body);
        ((RequestBuilder) Glide.with(roundedAvatarBinding.avatar).load(this.roomId).placeholder(R.drawable.ic_empty_conversation)).into(roundedAvatarBinding.avatar);
    }
}
