/*
 * Forwards each ConnectionStateEvent from NotificationHelper's message-added stream to
 * dispatchEvent with the helper it was built for. dispatchEvent decides whether a notification is
 * shown.
 */
package com.lanreto.livechat.module.notify;

import events.ConnectionStateEvent;

import io.reactivex.functions.Consumer;

public final class EventForwardConsumer implements Consumer {

    public final NotificationHelper presenter;

    public EventForwardConsumer(NotificationHelper presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object v) throws Exception {
        // Items on this stream are ConnectionStateEvent; any other type fails the cast.
        ConnectionStateEvent event = (ConnectionStateEvent) v;
        NotificationHelper.dispatchEvent(this.presenter, event);
    }
}
