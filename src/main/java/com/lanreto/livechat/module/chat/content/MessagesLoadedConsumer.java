/*
 * Consumes the first loaded page of messages. Only while the fragment's activity is valid, it
 * resets the load flags, replaces the adapter contents with the messages plus time dividers, and
 * scrolls to the last row.
 */
package com.lanreto.livechat.module.chat.content;

import com.lanreto.livechat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

import app.chat.bubble.ChatListAdapter;
import io.reactivex.functions.Consumer;

public final class MessagesLoadedConsumer implements Consumer {
    public final MiAbsMessageFragment fragment;

    public MessagesLoadedConsumer(MiAbsMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object result) throws Exception {
        List messages = (List) result;
        MiAbsMessageFragment miAbsMessageFragment = this.fragment;
        if (UIHelper.isValidActivity(miAbsMessageFragment.getActivity())) {
            miAbsMessageFragment.videoCallStarted = false;
            // A full page of 30 means more history may be available
            miAbsMessageFragment.scrollListener.enabled = messages.size() >= 30;
            miAbsMessageFragment.firstLoad = false;
            ChatListAdapter adapter = miAbsMessageFragment.messageAdapter;
            // addTimeDividers adds rows, so the adapter can hold more rows than there are
            // messages. That is why the scroll target uses the adapter's size and not the message
            // count.
            ArrayList withDividers = MiAbsMessageFragment.addTimeDividers(miAbsMessageFragment, messages);
            adapter.items.clear();
            adapter.items.addAll(withDividers);
            adapter.notifyDataSetChanged();
            miAbsMessageFragment.messageList.scrollToPosition(miAbsMessageFragment.messageAdapter.items.size() - 1);
        }
    }
}
