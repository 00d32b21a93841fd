/*
 * Fetches one batch of messages for a thread when subscribed, converts each to a chat view model
 * and emits the list sorted oldest first, then completes. The start message is always null because
 * the constructor fixes it so, and the 30 is passed unchanged to loadMoreMessagesForThread.
 * Blocking on the Single keeps the subscribing thread busy until the load ends.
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

public final class LoadMoreMessagesOnSubscribe implements ObservableOnSubscribe<List<ChatItem>> {

    public final MessageListHelper helper;
    public final Message startMessage;
    public final co.weldania.core.dao.Thread thread;

    public LoadMoreMessagesOnSubscribe(MessageListHelper messagesListFactory, co.weldania.core.dao.Thread thread) {
        this.helper = messagesListFactory;
        this.startMessage = null;
        this.thread = thread;
    }

    @Override
    public final void subscribe(final ObservableEmitter<List<ChatItem>> e) {

        MessageListHelper helper = this.helper;
        try {
            Single single = AuthManager.getInstance().loadMoreMessagesForThread(startMessage, 30, thread);
            BlockingMultiObserver observer = new BlockingMultiObserver<>();
            single.subscribe(observer);
            ArrayList<ChatItem> result = MessageListHelper.toViewModels(helper, (List<Message>) observer.blockingGet());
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
