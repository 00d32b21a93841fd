/*
 * Turns the AuthManager event stream into callbacks on every ThreadListener held in the public
 * threads list. Two subscriptions each attach to AuthManager.events().source(). PrivateThreadAdded
 * events are mapped through StreamSteps and then into a new ChatContact, while
 * ThreadDetailsUpdated events are mapped by HotAnchorMapper. Both subscriptions deliver to the
 * listeners on the Android main thread.
 */
package conversations;

import auth.AuthManager;

import app.remote.HotAnchorMapper;

import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableMap;


import com.facebook.StreamSteps;
import com.facebook.StreamSources;
import com.facebook.StreamErrorHandlers;

import app.contact.ChatContact;
import events.ConnectionState;
import events.MessageFilter;
import mapping.AbstractFunction;

import java.util.ArrayList;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;

/**
 * Subscribes to thread added and thread updated events.
 */
public final class ThreadEventSubscriber {

    /*
     |--------------------------------------------------------------------------
     | Fields
     |--------------------------------------------------------------------------
     */

    public final ArrayList threads = new ArrayList<>();

    /*
     |--------------------------------------------------------------------------
     | Methods
     |--------------------------------------------------------------------------
     */

    public ThreadEventSubscriber() {
        // Both subscriptions filter events on the io scheduler and deliver results on the
        // scheduler from io.reactivex.android.schedulers.AndroidSchedulers.
        Scheduler io = Schedulers.io();

        // Newly added
        Observable addedSource = AuthManager.events().source().subscribeOn(io).observeOn(io);
        // Only PrivateThreadAdded events pass the filter. StreamSteps(4) transforms each one
        // before the cast to Thread, and AbstractFunction.map fills a fresh ChatContact from it. A
        // value that is not a Thread throws, goes to the StreamSources handler and ends this
        // subscription.
        new ObservableMap<>(new ObservableFilter<>(addedSource, new MessageFilter(ConnectionState.PrivateThreadAdded)), new StreamSteps(4))
            .map(thread -> AbstractFunction.map((co.weldania.core.dao.Thread) thread, new ChatContact()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(contact -> {
                // Iterating a copy lets a listener add or remove itself from threads during the
                // callback without a ConcurrentModificationException.
                for (Object listener : new ArrayList<>(threads)) {
                    ((ThreadListener) listener).onThreadAdded((ChatContact) contact);
                }
            }, new StreamSources(23), Functions.EMPTY_ACTION);

        // Update
        Observable updatedSource = AuthManager.events().source().subscribeOn(io).observeOn(io);
        // Updated events have no ChatContact mapping step. The output of HotAnchorMapper(3) is
        // cast to ChatContact directly in the callback.
        new ObservableMap<>(new ObservableFilter<>(updatedSource, new MessageFilter(ConnectionState.ThreadDetailsUpdated)), new HotAnchorMapper(3))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(contact -> {
                for (Object listener : new ArrayList<>(threads)) {
                    ((ThreadListener) listener).onThreadUpdated((ChatContact) contact);
                }
            }, new StreamErrorHandlers(21), Functions.EMPTY_ACTION);
    }

}
