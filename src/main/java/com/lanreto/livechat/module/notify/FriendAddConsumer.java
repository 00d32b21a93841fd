package com.lanreto.livechat.module.notify;

import com.lanreto.livechat.model.UserProfile;

import api.request.ChatItem;

import io.reactivex.functions.Consumer;

/**
 * Receives the Boolean emitted by the per-message observable that
 * NotificationHelper.notifyNewMessage builds. When the Boolean is true, it shows a message
 * notification keyed by the sender profile's id, with the sender's name as title and the preview
 * text as body.
 */
public final class FriendAddConsumer implements Consumer {

    public final NotificationHelper presenter;
    public final boolean quiet;
    public final UserProfile profile;
    public final String message;

    public FriendAddConsumer(NotificationHelper presenter, UserProfile profile, ChatItem item, String message) {
        this.presenter = presenter;
        // Always false, so these notifications are never silent and get the sound, vibration and
        // max-priority path in showNotification.
        this.quiet = false;
        this.profile = profile;
        this.message = message;
    }

    @Override
    public final void accept(Object v) {
        Boolean needJoin = (Boolean) v;
        if (needJoin) {
            UserProfile p = this.profile;
            // buildCallerParams sets notify_caller to the profile id, so a later message from the
            // same sender replaces this notification.
            this.presenter.showCallerNotification(NotificationHelper.buildCallerParams(p.entityId, p.name,
                NotifyActionType.XMPP_ACTION_MESSAGE_ADD.toString(), this.message), this.quiet);
        }
    }
}
