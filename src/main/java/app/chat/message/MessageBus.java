package app.chat.message;

import co.weldania.core.dao.Message;

import events.ConnectionState;
import events.EventFlagFilter;
import events.MessageFilter;

import request.RequestHelper;

import auth.AuthManager;

import java.util.ArrayList;

/**
 * Builds its subscription in the constructor, so each instance adds one more consumer on the
 * message source.
 */
public final class MessageBus {

    public final ArrayList<TranslateListener> listeners;

    public MessageBus() {
        listeners = new ArrayList<>();

        ni.p_2 messageService = AuthManager.messageApi().sourceOnMain();

        bj.j_2 messageAddeds = new bj.j_2<>(messageService, new MessageFilter(ConnectionState.MessageAdded));
        // Only MessageAdded events pass, and only those matching the default flags with bit 8
        // added.
        bj.j_2 flagEvents = new bj.j_2<>(messageAddeds, new EventFlagFilter(RequestHelper.defaultFlags | 8));

        flagEvents.l(new MessageAddedConsumer(this), new MessageResultMapper(), ui.a_2.c);
    }

    /**
     * Types 10, 11 and 12 count as typing status; any other type returns false.
     */
    public boolean isTypingStatusMessage(Message message) {
        return (message.getType().intValue() == 10 || message.getType().intValue() == 11 || message.getType().intValue() == 12);
    }
}
