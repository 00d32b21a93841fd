package com.lanreto.livechat.module.notify;

import connection.ConnectionStateEvent;

import io.reactivex.functions.Consumer;

/**
 * Passes gift events to the same dispatcher used for other connection events.
 */
public final class GiftEventConsumer implements Consumer {

    public final NotificationHelper2 presenter;

    public GiftEventConsumer(NotificationHelper2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object v) throws Exception {
        ConnectionStateEvent event = (ConnectionStateEvent) v;
        NotificationHelper2.dispatchEvent(this.presenter, event);
    }
}
