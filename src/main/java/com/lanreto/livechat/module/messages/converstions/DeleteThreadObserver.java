/*
 * Receives the result of deleting a conversation's thread, on the main thread as
 * deleteConversation arranges. On success it cancels that conversation's notifications and removes
 * its row from the fragment's adapter list. It then updates the empty view and refreshes the
 * session data. On error it shows a short failure toast. Neither path does anything once the
 * fragment's activity is no longer valid.
 */
package com.lanreto.livechat.module.messages.converstions;

import android.widget.Toast;

import app.contact.ChatContact;

import io.reactivex.disposables.Disposable;

import io.reactivex.CompletableObserver;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.notify.NotificationHelper;
import com.lanreto.livechat.utility.UIHelper;

import java.util.List;

import app.session.refresh.SessionRefresher;

public final class DeleteThreadObserver implements CompletableObserver {
    public final MiConversationListFragment fragment;
    public final ChatContact conversation;

    public DeleteThreadObserver(MiConversationListFragment fragment, ChatContact conversation) {
        this.fragment = fragment;
        this.conversation = conversation;
    }

    /**
     * The subscription is not kept, so the delete cannot be cancelled from here.
     */
    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onComplete() {
        // A result that arrives after the host activity is gone is ignored, leaving the list
        // untouched.
        if (!UIHelper.isValidActivity(fragment.getActivity())) {
            return;
        }

        ChatContact conversation = this.conversation;
        if (null != conversation) {
            NotificationHelper.getInstance().cancelNotifications(conversation.jid);

            // iterate on list data to remove conversation
            List<Object> items = fragment.adapter.items;
            // A contact no longer in the list gives -1, so nothing is removed and no refresh runs.
            int index = items.indexOf(conversation);
            if (index >= 0 && index < ((ConversationsFragment) fragment).getListAdapter().items.size()) {
                items.remove(index);
                // Notifying just this position lets RecyclerView update that single row instead of
                // rebinding every row.
                fragment.adapter.notifyItemRemoved(index);
                fragment.updateEmptyView();
                // The session data (the unread total) is reloaded only when a row was removed.
                SessionRefresher.getInstance().refresh();
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (!UIHelper.isValidActivity(fragment.getActivity()))
            return;
        // On failure the row stays in the list; only the toast reports it.
        Toast.makeText(fragment.getContext(),
                fragment.getContext().getString(R.string.delete_failed),
                Toast.LENGTH_SHORT).show();
    }
}
