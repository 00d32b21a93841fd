/*
 * Click handler for a friend row. It opens the user detail screen for the friend's jid, using the
 * row view's context, the holder's source and the fixed "friend_list" tag.
 */
package friendlist;

import android.view.View;

import app.contact.CardContact;

import com.lanreto.livechat.module.mine.MiUserDetailActivity;

public final class FriendClickListener implements View.OnClickListener {
    public final FriendViewHolder holder;
    public final CardContact friendItem;

    public FriendClickListener(FriendViewHolder friendViewHolder, CardContact friendItem) {
        holder = friendViewHolder;
        this.friendItem = friendItem;
    }

    @Override
    public void onClick(View view) {
        FriendViewHolder friendViewHolder = holder;
        MiUserDetailActivity.start(friendViewHolder.itemView.getContext(), friendItem.card.jid, friendViewHolder.source, "friend_list");
    }
}
