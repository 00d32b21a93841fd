/*
 * Attaches a MessageListener to the auth event stream, which is delivered on the main thread. The
 * stream is filtered to MessageAdded connection events and then through a further
 * ExecutorStreamSteps filter. Items go to an IndexedConsumer built with this subscriber and the
 * listener, and errors go to StreamChecks. Each call clears earlier subscriptions before adding
 * the new one, so repeated calls replace subscriptions rather than stack them.
 */
package violation;

import auth.AuthManager;

import io.reactivex.internal.operators.observable.ObservableFilter;

import co.weldania.core.dao.Message;

import com.facebook.ExecutorStreamSteps;
import com.facebook.StreamChecks;

import consumers.IndexedConsumer;

import events.ConnectionState;
import events.MessageFilter;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.disposables.CompositeDisposable;

public final class MessageSubscriber {
    /**
     * clear disposes the members but leaves the group usable for later adds, unlike dispose.
     */
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    public MessageSubscriber(String tag) {}

    public final void subscribeMessages(final MessageListener listener) {
        // Dispose earlier subscriptions while the group still holds any
        int size = subscriptions.size();
        if (size > 0) {
            subscriptions.clear();
        }

        Observable events = AuthManager.events().sourceOnMain();
        Observable messageAdded = new ObservableFilter<>(events, new MessageFilter(ConnectionState.MessageAdded));
        subscriptions.add(new ObservableFilter<>(messageAdded, new ExecutorStreamSteps(21))
                .subscribe(new IndexedConsumer(6, this, listener), new StreamChecks(27), Functions.EMPTY_ACTION));
    }

    public interface MessageListener {
        void onMessage(Message message);
    }
}
