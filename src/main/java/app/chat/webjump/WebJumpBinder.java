/*
 * Binds a ProfileMessage into a chat bubble laid out by item_web_jump. It loads the message's
 * title field as the avatar image URL, shows imageUrl as the subtitle text and nickname as the
 * title, and makes the whole bubble clickable through ActionClickListener.
 */
package app.chat.webjump;

import adapter.ViewHolder;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;

import helpers.GiftPayChecker;

import app.chat.bubble.BaseBubbleHolder;
import app.databinding.ProfileHeaderBinding;
import app.message.ProfileMessage;
import app.store.ActionClickListener;

public final class WebJumpBinder extends BaseBubbleHolder<ProfileMessage, ProfileHeaderBinding> {

    public WebJumpBinder(MiAbsMessageFragment fragment) {
        super(fragment);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_web_jump;
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    @Override
    public final void bind(ViewHolder<ProfileHeaderBinding> holder, ProfileMessage packet) {
        super.bind(holder, packet);
        ProfileHeaderBinding binding = holder.binding;
        // holder.binding may be null; then no views are filled and no click listener is set.
        if (binding != null) {
            String textUrl = packet.title;
            GiftPayChecker.loadImage(binding.avatarImage, textUrl);
            String linkItem = packet.imageUrl;
            binding.subtitleText.setText(linkItem);
            String name = packet.nickname;
            binding.titleText.setText(name);
        }

        // item clicked
        if (binding != null) {
            // Setting the listener on each bind replaces the earlier one, so a recycled view
            // always acts on the current message and binding.
            binding.getRoot().setOnClickListener(new ActionClickListener(3, packet, binding));
        }
    }
}
