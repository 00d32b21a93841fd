/*
 * Fills in one friend-request row. It loads the contact's avatar into a rounded image view, using
 * Glide options that are built on the first bind and reused after that. It shows the nickname and
 * hands avatar taps to a DialogClickListener. The row uses layout item_friend_request_item and
 * item type 0, and its own click and long-click handlers do nothing.
 */
package com.lanreto.livechat.module.friends;

import android.text.TextUtils;
import android.view.View;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VCard;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import account.SessionManager;
import app.chat.list.BaseChatItemDelegate;
import callback.ItemListener;
import app.contact.SimpleCardContact;
import app.databinding.AvatarTextBinding;
import app.store.DialogClickListener;
import helpers.GiftPayChecker;

import com.bumptech.glide.request.RequestOptions;

import adapter.ViewHolder;

public final class FriendRequestAdapter extends BaseChatItemDelegate<SimpleCardContact, AvatarTextBinding> {


    /**
     * Built on the first onBind and shared by every later row; the default drawable serves as both
     * placeholder and error image.
     */
    public RequestOptions imageOptions;

    public FriendRequestAdapter(ItemListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_friend_request_item;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public void onBind(ViewHolder<AvatarTextBinding> holder, final SimpleCardContact card) {
        AvatarTextBinding friendBinding = holder.binding;
        RoundedImageView head = friendBinding.avatarView;
        VCProto$VCard vCard = card.card.vCard;
        String jid = card.card.jid;
        if (imageOptions == null) {
            imageOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_default)
                    .error(R.drawable.ic_default);
        }
        // With no vCard the URL is null, so the image loader falls back to the placeholder/error
        // drawable.
        GiftPayChecker.loadImage(head, imageOptions,
                vCard == null ? null : SessionManager.resolveAvatarUrl(vCard.gender, jid, vCard.intro, vCard.userId));

        // Defaults to an empty string so a recycled row never keeps the previous contact's name
        // when the nickname is missing or empty.
        String name = "";
        if (card.card != null && card.card.vCard != null && !TextUtils.isEmpty(card.card.vCard.nickname)) {
            name = card.card.vCard.nickname;
        }
        friendBinding.nameView.setText(name);
        // The tap handler receives this delegate and the bound card, so it acts on the row that
        // was tapped.
        friendBinding.avatarView.setOnClickListener(new DialogClickListener(2, this, card));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
