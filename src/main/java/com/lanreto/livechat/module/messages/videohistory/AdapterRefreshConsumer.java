/*
 * Refreshes the video history list's adapter when an Rx stream emits true. The fragment's reload
 * and the observer's friend list build both subscribe with one of these. The tag records which
 * caller it serves, but both tags run the same check.
 */
package com.lanreto.livechat.module.messages.videohistory;

import io.reactivex.functions.Consumer;

public final class AdapterRefreshConsumer implements Consumer {
    public static final int TAG_RELOAD_ADAPTER = 0;
    public static final int TAG_ON_RESULT = 1;
    public final int tag;
    public final MiMessageVideoHistoryFragment fragment;

    public AdapterRefreshConsumer(MiMessageVideoHistoryFragment fragment, int tag) {
        this.tag = tag;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        switch (tag) {
            case TAG_RELOAD_ADAPTER:
                // The stream must emit a Boolean. False leaves the list as it is, and a missing
                // binding or adapter skips the refresh.
                if (((Boolean) o)) {
                    if (fragment.binding != null && fragment.binding.recyclerView.getAdapter() != null) {
                        fragment.binding.recyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
                break;
            default:
                if (((java.lang.Boolean) o)) {
                    if (fragment.binding != null && fragment.binding.recyclerView.getAdapter() != null) {
                        fragment.binding.recyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
                break;
        }
    }
}
