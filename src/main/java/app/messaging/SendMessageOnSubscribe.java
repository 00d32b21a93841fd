/*
 * Creates a new text Message on each subscription and attaches it to the given thread. It reports
 * progress through the Observable emitter, an optional ResultCallback and the AuthManager event
 * source. The draft is emitted while the message has status 1. The message is then set to status 2
 * and persisted. After that, the listener receives a message-added event, a thread-updated event
 * is published, and the emitter completes.
 */
package app.messaging;

import auth.AuthManager;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;

import java.util.UUID;

import app.model2.MessageDraft;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import events.ConnectionStateEvent;

import app.remote.ResultCallback;
import org.joda.time.DateTime;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class SendMessageOnSubscribe implements ObservableOnSubscribe<MessageDraft> {
    public final String text;
    public final co.weldania.core.dao.Thread thread;
    public final ResultCallback listener;

    public SendMessageOnSubscribe(co.weldania.core.dao.Thread thread, ResultCallback resultCallback, String messageText) {
        this.text = messageText;
        this.thread = thread;
        this.listener = resultCallback;
    }

    @Override
    public final void subscribe(ObservableEmitter<MessageDraft> observableEmitter) throws Exception {
        Message createEntity = new Message();
        // The entity is registered with DaoCore while still empty. The fields set below are passed
        // to DaoCore.updateEntity only after the draft has been emitted.
        DaoCore.createEntity(createEntity);
        createEntity.setSender(AuthManager.currentUser());
        // A fresh random UUID per subscription, so subscribing twice creates two distinct messages
        // on the thread.
        createEntity.setEntityID(UUID.randomUUID().toString());
        createEntity.setDate(new DateTime(System.currentTimeMillis()));
        createEntity.setIsRead(Boolean.TRUE);
        createEntity.setStatus(1);
        createEntity.setDelivered(1);
        createEntity.setTextString(text);
        createEntity.setType(0);
        createEntity.setCategoryID(100);
        co.weldania.core.dao.Thread thread = this.thread;
        thread.addMessage(createEntity);

        MessageDraft messageDraft = new MessageDraft("", "");
        messageDraft.message = createEntity;

        AuthManager.events().source().onNext(ConnectionStateEvent.threadUpdated(thread));

        ObservableEmitter<MessageDraft> emitter = observableEmitter;
        // Subscribers get the draft while the message status is 1. The same Message object is
        // changed to status 2 right after onNext returns, so a reference held by a subscriber
        // later shows 2.
        emitter.onNext(messageDraft);

        createEntity.setStatus(2);
        DaoCore.updateEntity(createEntity);

        ResultCallback resultCallback = this.listener;
        // The listener is optional. When it is null, this step is skipped and the persisted update
        // and the final thread event still happen.
        if (resultCallback != null) {
            resultCallback.onSuccess(ConnectionStateEvent.messageAdded(thread, createEntity));
        }

        // This second thread-updated event reads the thread from the message itself rather than
        // from the field used for the first event.
        AuthManager.events().source().onNext(ConnectionStateEvent.threadUpdated(createEntity.getThread()));

        emitter.onComplete();
    }
}
