/*
 * Error handler for the thread load that MiConversationListFragment.initView starts. On any
 * failure it reloads the conversation list through the fragment, cast to ConversationsFragment.
 */
package com.lanreto.livechat.module.messages.converstions;

import io.reactivex.functions.Consumer;

public final class ConversationsErrorConsumer implements Consumer<Throwable> {
    public final MiConversationListFragment fragment;

    public ConversationsErrorConsumer(MiConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        ((ConversationsFragment) this.fragment).reloadConversations();
    }
}
