/*
 * Recycler item delegate that claims every CardContact and builds a FriendViewHolder for it. Each
 * holder receives the server time given to the factory at construction.
 */
package com.lanreto.livechat.module.friends;

import android.view.ViewGroup;

import com.lanreto.livechat.ui.widgets.onerecycler.BaseViewHolder;
import com.lanreto.livechat.ui.widgets.onerecycler.ItemDelegate;

import app.contact.CardContact;
import friendlist.FriendViewHolder;

public final class FriendsItemFactory implements ItemDelegate {

    /**
     * Server time from the main-info response (0 if absent), the same for every holder this
     * factory creates.
     */
    public final long serverTime;

    public FriendsItemFactory(long serverTime) {
        this.serverTime = serverTime;
    }

    @Override
    public BaseViewHolder create(ViewGroup parent) {
        return new FriendViewHolder(parent, serverTime);
    }

    @Override
    public boolean matches(int position, Object data) {
        return data instanceof CardContact;
    }
}
