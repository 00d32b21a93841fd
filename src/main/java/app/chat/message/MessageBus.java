/*
 * Keeps the translate listeners and, once built, subscribes to the main-thread message source,
 * keeps only MessageAdded events whose flags pass defaultFlags | 8, and hands them to
 * MessageAddedConsumer.
 */
package app.chat.message;

import co.weldania.core.dao.Message;

import events.ConnectionState;
import events.EventFlagFilter;
import events.MessageFilter;

import app.remote.RequestHelper;

import auth.AuthManager;

import java.util.ArrayList;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableFilter;

public final class MessageBus {

    public final ArrayList<TranslateListener> listeners;

    public MessageBus() {
        // Created before the subscription below, because the consumer reads this list on every
        // event.
        listeners = new ArrayList<>();

        Observable messageService = AuthManager.messageApi().sourceOnMain();

        Observable messageAddeds = new ObservableFilter<>(messageService, new MessageFilter(ConnectionState.MessageAdded));
        Observable flagEvents = new ObservableFilter<>(messageAddeds, new EventFlagFilter(RequestHelper.defaultFlags | 8));

        // Errors go to MessageResultMapper, which does nothing with them.
        flagEvents.subscribe(new MessageAddedConsumer(this), new MessageResultMapper(), Functions.EMPTY_ACTION);
    }

    public boolean isTypingStatusMessage(Message message) {
        return (message.getType().intValue() == 10 || message.getType().intValue() == 11 || message.getType().intValue() == 12);
    }
}
