/*
 * Success handler for the single-thread load started in MiConversationListFragment.initView. It
 * ignores the loaded Thread and reloads the whole conversation list through the fragment, cast to
 * ConversationsFragment.
 */
package com.lanreto.livechat.module.messages.converstions;

import io.reactivex.functions.Consumer;

public final class ConversationsRefreshConsumer implements Consumer<co.weldania.core.dao.Thread> {
    public final MiConversationListFragment fragment;

    public ConversationsRefreshConsumer(MiConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(co.weldania.core.dao.Thread o) throws Exception {
        ((ConversationsFragment) this.fragment).reloadConversations();
    }
}
