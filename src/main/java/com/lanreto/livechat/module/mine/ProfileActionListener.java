/*
 * Click listener that carries its DetailFragment and a kind code; onClick acts only for kind 0 and
 * reads the fragment's target jid and root at click time.
 */
package com.lanreto.livechat.module.mine;

import android.view.View;

import com.lanreto.livechat.module.chat.MiMessageChatActivity;

/**
 * Clicks of the detail page's bottom bar. 0: opens the chat with the shown user.
 */
public final class ProfileActionListener implements View.OnClickListener {
    public final DetailFragment fragment;
    public final int kind;

    public ProfileActionListener(DetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // A fragment that is no longer attached has no context, so the tap is ignored.
        if (kind == 0 && fragment.getContext() != null) {
            MiMessageChatActivity.startChat(fragment.getContext(), fragment.targetJid, "detail", fragment.getRoot());
        }
    }
}
