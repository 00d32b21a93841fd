/*
 * Forwards anchor-status and ranking events from NotificationHelper's second bus subscription to
 * dispatchEvent for the helper it holds.
 */
package com.lanreto.livechat.module.notify;

import events.ConnectionStateEvent;

import io.reactivex.functions.Consumer;

public final class GiftEventConsumer implements Consumer {

    public final NotificationHelper presenter;

    public GiftEventConsumer(NotificationHelper presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object v) throws Exception {
        ConnectionStateEvent event = (ConnectionStateEvent) v;
        NotificationHelper.dispatchEvent(this.presenter, event);
    }
}
