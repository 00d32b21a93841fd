/*
 * An RxJava consumer whose behaviour depends on type. Type 0 receives a chat item, finds the
 * matching entry in the fragment's adapter and, when that entry is a FlaggedMessage, enables it
 * and refreshes the list. Every other type receives a Boolean and stores it in the fragment's
 * checkResult.
 */
package com.lanreto.livechat.module.chat.content.user;

import androidx.recyclerview.widget.RecyclerView;

import api.request.ChatItem;
import app.chat.bubble.ChatListAdapter;
import app.message.FlaggedMessage;
import io.reactivex.functions.Consumer;

public final class MessageResultConsumer implements Consumer {
    public final int type;

    public final MiMessageUserFragment fragment;

    public MessageResultConsumer(MiMessageUserFragment miMessageUserFragment, int i) {
        this.type = i;
        this.fragment = miMessageUserFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.type;
        MiMessageUserFragment miMessageUserFragment = this.fragment;
        switch (i) {
            case 0:
                ChatItem chatItem = (ChatItem) obj;
                int i2 = MiMessageUserFragment.INIT_MARKER;
                ChatListAdapter chatListAdapter = miMessageUserFragment.adapter;
                if (chatListAdapter != null) {
                    // indexOf returns -1 when the item is not in the list, and then nothing
                    // changes. The entry that gets enabled is the one stored in the adapter, not
                    // the received object.
                    int f = chatListAdapter.indexOf(chatItem);
                    if (f != -1) {
                        ChatItem chatItem2 = miMessageUserFragment.adapter.getItem(f);
                        if (chatItem2 instanceof FlaggedMessage) {
                            ((FlaggedMessage) chatItem2).enabled = true;
                            RecyclerView.Adapter listAdapter = miMessageUserFragment.adapter;
                            if (listAdapter != null) {
                                // notifyDataSetChanged rebinds every row, not just position f.
                                listAdapter.notifyDataSetChanged();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Every type other than 0 casts the input to Boolean, so any other input type
                // throws ClassCastException.
                Boolean bool = (Boolean) obj;
                int i3 = MiMessageUserFragment.INIT_MARKER;
                miMessageUserFragment.checkResult = bool;
                return;
        }
    }
}
