/*
 * Wraps a PropActionListener for one chat list. Clicks and long clicks are dropped when
 * AuthManager reports the adapter's chatId as restricted; otherwise they are forwarded to the
 * delegate.
 */
package app.chat.bubble;

import android.view.View;

import api.request.ChatItem;

import auth.AuthManager;

import app.prop.display.PropActionListener;

import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;

public final class MessageActionListener implements PropActionListener {

    public final ChatListAdapter adapter;

    public final PropActionListener delegate;


    public MessageActionListener(ChatListAdapter adapter, MiAbsMessageFragment delegate) {
        this.adapter = adapter;
        this.delegate = delegate;
    }


    @Override
    public final void onPropClick(ChatItem item) {
        if (AuthManager.isRestricted(adapter.chatId)) return;
        delegate.onPropClick(item);
    }

    @Override
    public final void onPropLongClick(ChatItem item, View view) {
        if (AuthManager.isRestricted(adapter.chatId)) return;
        delegate.onPropLongClick(item, view);
    }

    /**
     * This method has no restriction check, so actions reach the delegate even while the chat is
     * restricted.
     */
    @Override
    public final void onPropAction(ChatItem item, View view) {
        delegate.onPropAction(item, view);
    }
}
