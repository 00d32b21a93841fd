/*
 * Receives the user looked up for a history row. It stores the user on the item so later binds
 * skip the lookup, then asks the holder to bind the item. A failure leaves the row blank.
 */
package com.lanreto.livechat.module.messages.videohistory;

import co.weldania.core.dao.User;

import app.remote.ResultCallback;

public final class UserLoadCallback implements ResultCallback {
    public final VideoHistoryViewHolder holder;
    public final VideoHistoryItem item;

    public UserLoadCallback(VideoHistoryViewHolder videoHistoryViewHolder, VideoHistoryItem videoHistoryItem) {
        holder = videoHistoryViewHolder;
        item = videoHistoryItem;
    }

    @Override
    public final void onSuccess(Object obj) {
        item.user = (User) obj;
        holder.bindItem(item);
    }

    @Override
    public final void onError(String str) {
    }
}
