/*
 * Binds an outgoing chat text row: after the base binding it loads the current session profile's
 * avatar, and it uses view type 0x35 like the received-text binder.
 */
package com.lanreto.livechat.module.live.view;

import com.lanreto.live.chat.R;

import account.SessionManager;
import adapter.BaseAdapter;
import adapter.ViewHolder;
import app.databinding.UserAvatarBinding;
import app.live.util.LiveUtils;
import app.message.TranslationMessage;

public final class SentTextItemBinder extends BaseAdapter<TranslationMessage, UserAvatarBinding> {

    @Override
    public final int getLayoutId() {
        return R.layout.video_sent_text_item_view;
    }

    @Override
    public final int getViewType() {
        return 0x35;
    }

    @Override
    public final void bindItem(ViewHolder<UserAvatarBinding> holder, TranslationMessage item) {
        super.bindItem(holder, item);
        // The avatar comes from SessionManager for every row, not from the message item.
        LiveUtils.loadAvatar(SessionManager.getInstance().userProfile, holder.binding.avatarImage);
    }


}
