/*
 * Click handler for a conversation's delete action. It dismisses the fragment's popup first, then
 * starts an asynchronous delete of the captured conversation; DeleteThreadObserver receives the
 * result.
 */
package com.lanreto.livechat.module.messages.converstions;

import android.view.View;

import app.contact.ChatContact;

public final class DeleteClickListener implements View.OnClickListener {
    public final MiConversationListFragment fragment;
    public final ChatContact conversation;

    public DeleteClickListener(MiConversationListFragment fragment, ChatContact conversation) {
        this.fragment = fragment;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        fragment.popupWindow.dismiss();
        fragment.deleteConversation(conversation);
    }
}
