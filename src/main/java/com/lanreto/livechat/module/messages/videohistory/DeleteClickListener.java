/*
 * Handles a tap on the delete popup for one history row. It finds the row in the adapter, removes
 * its record from the database, tells every registered history listener, and then closes the
 * popup.
 */
package com.lanreto.livechat.module.messages.videohistory;

import android.view.View;

import co.weldania.core.dao.DaoCore;

import app.entry.DeferredRunnable;

import java.util.ArrayList;

import app.live.util.VideoHistoryNotifier;

public final class DeleteClickListener implements View.OnClickListener {
    public final Object item;
    public final MiMessageVideoHistoryFragment fragment;

    public DeleteClickListener(MiMessageVideoHistoryFragment fragment, Object obj) {
        this.fragment = fragment;
        this.item = obj;
    }

    @Override
    public void onClick(View view) {
        if (fragment.binding == null) return;
        // A negative index means the item is no longer in the adapter, so nothing is deleted, but
        // the popup below still closes.
        int index = fragment.binding.recyclerView.getAdapter().items.indexOf(this.item);
        if (index >= 0) {
            fragment.binding.recyclerView.post(new DeferredRunnable(this, index, 1, this.item));
            VideoHistoryNotifier notifier = VideoHistoryNotifier.INSTANCE;
            // The item must be a VideoHistoryItem, and its record id is the key that gets deleted.
            Long[] ids = {((VideoHistoryItem) item).info.getId()};
            DaoCore.daoSession.getVideoHistoryInfoDao().deleteByKeyInTx(ids);
            ArrayList<VideoHistoryNotifier.Listener> listeners = notifier.listeners;
            if (listeners != null && listeners.size() > 0) {
                for (VideoHistoryNotifier.Listener listener : listeners) {
                    listener.onUpdated();
                }
            }
        }
        fragment.deletePopup.dismiss();
    }
}
