package com.lanreto.livechat.module.notify;

import connection.ConnectionStateEvent;

import io.reactivex.functions.Consumer;

/**
 * Passes each connection event to the presenter's dispatcher.
 */
public final class EventForwardConsumer implements Consumer {

    public final NotificationHelper2 presenter;

    public EventForwardConsumer(NotificationHelper2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object v) throws Exception {
        ConnectionStateEvent event = (ConnectionStateEvent) v;
        NotificationHelper2.dispatchEvent(this.presenter, event);
    }
}
