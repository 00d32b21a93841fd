/*
 * A lookup callback made with the notifier and the peer's jid. onSuccess builds caller params from
 * that jid, the loaded user's name, the message-add action and the accepted text, then hands them
 * to the notifier.
 */
package com.lanreto.livechat.module.notify;

import co.weldania.core.dao.User;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;

import app.remote.ResultCallback;

/**
 * Once the user who accepted a friend request has loaded, posts a notification under that user's
 * caller id saying the request was accepted. A failed lookup shows nothing.
 */
public final class BecomeFriendNotifier implements ResultCallback<User> {
    public final NotificationHelper notifier;
    public final String peerJid;

    public BecomeFriendNotifier(NotificationHelper notifier, String peerJid) {
        this.notifier = notifier;
        this.peerJid = peerJid;
    }

    @Override
    public void onSuccess(User user) {
        // A successful lookup that returns no user is treated like a failure.
        if (user == null) {
            return;
        }
        notifier.showCallerNotification(NotificationHelper.buildCallerParams(peerJid, user.getName(),
                NotifyActionType.XMPP_ACTION_MESSAGE_ADD.toString(),
                MiApp.instance.getString(R.string.friend_accepted)), false);
    }

    @Override
    public void onError(String error) {
    }
}
