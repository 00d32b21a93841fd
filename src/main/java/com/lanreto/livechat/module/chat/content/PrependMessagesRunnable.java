/*
 * Puts an older page of history at the top of the list. It drops the adapter's first row, inserts
 * the older messages with time dividers at index 0, and then clears the scroll listener's pending
 * flag.
 */
package com.lanreto.livechat.module.chat.content;

import java.util.ArrayList;
import java.util.List;

import app.chat.bubble.ChatListAdapter;

public final class PrependMessagesRunnable implements Runnable {
    public final MiAbsMessageFragment fragment;
    public final List messages;

    public PrependMessagesRunnable(MiAbsMessageFragment fragment, List list) {
        this.fragment = fragment;
        this.messages = list;
    }

    @Override
    public final void run() {
        // Replace the first row with the older messages
        ChatListAdapter adapter = this.fragment.messageAdapter;
        // Needs at least one row in the adapter. The removal and the insertion are each notified
        // with exact positions instead of a full refresh.
        adapter.items.remove(0);
        adapter.notifyItemRemoved(0);
        MiAbsMessageFragment miAbsMessageFragment = this.fragment;
        ChatListAdapter currentAdapter = miAbsMessageFragment.messageAdapter;
        ArrayList olderMessages = MiAbsMessageFragment.addTimeDividers(miAbsMessageFragment, this.messages);
        currentAdapter.items.addAll(0, olderMessages);
        currentAdapter.notifyItemRangeInserted(0, olderMessages.size());
        // Cleared only after the older rows have been inserted.
        miAbsMessageFragment.scrollListener.loadPending = false;
    }
}
