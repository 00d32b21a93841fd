/*
 * Binds a sent gift row. The message text is looked up as a prop id in the live prop list, and the
 * prop's icon URL goes to GiftPayChecker.loadImage for the badge. The avatar is loaded from the
 * current SessionManager profile.
 */
package app.live.gift;

import com.lanreto.live.chat.R;

import account.SessionManager;
import adapter.BaseAdapter;
import adapter.ViewHolder;
import helpers.GiftPayChecker;
import app.databinding.AvatarBinding;
import app.live.util.LiveUtils;
import app.message.TranslatableMessage;
import gift.GiftUtils;

public final class SentGiftHolder extends BaseAdapter<TranslatableMessage, AvatarBinding> {
    @Override
    public final int getLayoutResId() {
        return R.layout.video_sent_gift_item_view;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void convert(ViewHolder<AvatarBinding> viewHolder, TranslatableMessage translatableMessage) {
        super.convert(viewHolder, translatableMessage);
        AvatarBinding avatarBinding = viewHolder.binding;
        // Same lookup as in ReceivedGiftHolder, done at each bind.
        String name = GiftUtils.getIconUrl(LiveUtils.findPropById(translatableMessage.text));
        GiftPayChecker.loadImage(avatarBinding.badge, name);
        LiveUtils.loadAvatar(SessionManager.getInstance().userProfile, avatarBinding.avatar);
    }
}
