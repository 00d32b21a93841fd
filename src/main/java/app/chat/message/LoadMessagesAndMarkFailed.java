/*
 * Fetches one batch of messages for a thread through AuthManager.loadMoreMessagesForThread when
 * subscribed, turns them into chat view models, marks the given sender's still-sending ones as
 * failed, and emits the list sorted oldest first. The fetch is made synchronous by blocking on the
 * returned Single, so subscribe holds whichever thread it runs on until loading ends. Any failure
 * becomes a single empty list followed by completion, so subscribers never get onError from this
 * source.
 */
package app.chat.message;

import co.weldania.core.dao.Message;

import api.request.ChatItem;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import auth.AuthManager;
import io.reactivex.internal.observers.BlockingMultiObserver;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import io.reactivex.ObservableEmitter;

public final class LoadMessagesAndMarkFailed implements ObservableOnSubscribe<List<ChatItem>> {

    public final MessageListHelper helper;
    public final Message startMessage;
    public final co.weldania.core.dao.Thread thread;
    public final String senderId;

    public LoadMessagesAndMarkFailed(MessageListHelper messagesListFactory, Message startMessage, co.weldania.core.dao.Thread thread, String senderId) {
        this.helper = messagesListFactory;
        this.startMessage = startMessage;
        this.thread = thread;
        this.senderId = senderId;
    }

    @Override
    public final void subscribe(final ObservableEmitter<List<ChatItem>> e) {

        MessageListHelper helper = this.helper;


        try {
            Single single = AuthManager.getInstance().loadMoreMessagesForThread(startMessage, 30, thread);
            BlockingMultiObserver observer = new BlockingMultiObserver<>();
            single.subscribe(observer);
            // blockingGet rethrows an error from the Single, which lands in the catch below.
            List<Message> messages = (List<Message>) observer.blockingGet();
            ArrayList<ChatItem> result = MessageListHelper.toViewModels(helper, messages);
            // Runs before sorting and needs the raw list as well, because it saves those Message
            // rows when any status changed.
            MessageListHelper.markFailedSending(helper, result, messages, senderId);
            Collections.sort(result, new MessageDateComparator());
            ObservableEmitter emitter = (ObservableEmitter) e;
            emitter.onNext(result);
            emitter.onComplete();
        } catch (Exception ex) {
            ex.printStackTrace();
            ObservableEmitter emitter = (ObservableEmitter) e;
            emitter.onNext(new ArrayList<ChatItem>());
            emitter.onComplete();
        }

    }

}
