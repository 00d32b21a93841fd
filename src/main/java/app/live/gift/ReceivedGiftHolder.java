/*
 * Binds a received gift row. The message text is taken as a prop id, and the prop's icon URL is
 * loaded into the badge through GiftPayChecker.loadImage. The avatarUrl given to the constructor
 * is loaded with Glide into the avatar, with a placeholder drawable shown while it loads.
 */
package app.live.gift;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lanreto.live.chat.R;

import adapter.BaseAdapter;
import adapter.ViewHolder;
import helpers.GiftPayChecker;
import app.databinding.RoundedAvatarBinding2;
import app.live.util.LiveUtils;
import app.message.TranslatableMessage;
import gift.GiftUtils;

public final class ReceivedGiftHolder extends BaseAdapter<TranslatableMessage, RoundedAvatarBinding2> {
    public final String avatarUrl;

    public ReceivedGiftHolder(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.video_received_gift_item_view;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void convert(ViewHolder<RoundedAvatarBinding2> viewHolder, TranslatableMessage translatableMessage) {
        super.convert(viewHolder, translatableMessage);
        RoundedAvatarBinding2 roundedAvatarBinding2 = viewHolder.binding;
        // The prop is looked up from the current live prop list when the row binds, so a prop that
        // is not there yet still goes to GiftUtils.getIconUrl.
        String name = GiftUtils.getIconUrl(LiveUtils.findPropById(translatableMessage.text));
        // The icon URL goes through the same loader that the sticker rows use for their message
        // body.
        GiftPayChecker.loadImage(roundedAvatarBinding2.badge, name);
        ((RequestBuilder) Glide.with(roundedAvatarBinding2.avatar).load(this.avatarUrl).placeholder(R.drawable.ic_empty_conversation)).into(roundedAvatarBinding2.avatar);
    }
}
