/*
 * Binds a sent sticker row: the message body goes to GiftPayChecker.loadImage for the badge, and
 * the avatar comes from the current SessionManager profile, so no avatar is passed to the
 * constructor.
 */
package app.live.gift;

import com.lanreto.live.chat.R;

import adapter.BaseAdapter;
import adapter.ViewHolder;
import helpers.GiftPayChecker;
import app.databinding.AvatarBinding3;
import app.live.util.LiveUtils;
import app.message.MediaMessage;
import account.SessionManager;

public final class SentEmojiHolder extends BaseAdapter<MediaMessage, AvatarBinding3> {
    @Override
    public final int getLayoutResId() {
        return R.layout.video_sent_emoji_item_view;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void convert(ViewHolder<AvatarBinding3> viewHolder, MediaMessage mediaMessage) {
        super.convert(viewHolder, mediaMessage);
        AvatarBinding3 avatarBinding3 = viewHolder.binding;
        GiftPayChecker.loadImage(avatarBinding3.badgeImage, mediaMessage.body);
        // The profile is read at each bind, so a profile change shows on rows bound afterwards.
        LiveUtils.loadAvatar(SessionManager.getInstance().userProfile, avatarBinding3.avatarImage);
    }
}
