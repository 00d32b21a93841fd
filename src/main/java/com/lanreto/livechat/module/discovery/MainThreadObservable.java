/*
 * Observable of language tab items that never emits on its own. On subscribe it errors unless it
 * is running on the main looper; otherwise it hands the observer to the host as tabEmitter and
 * calls onSubscribe, so items flow only when DiscoveryFragment calls onNext on that observer.
 */
package com.lanreto.livechat.module.discovery;

import android.os.Looper;

import app.chat.anchor.LanguageHeaderItem;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class MainThreadObservable extends Observable<LanguageHeaderItem> {
    public final SubscriberHost host;

    public MainThreadObservable(SubscriberHost host) {
        this.host = host;
    }

    @Override
    public final void subscribeActual(Observer<? super LanguageHeaderItem> observer) {
        boolean canRun = true;
        // Off the main looper, the observer gets an IllegalStateException naming the current
        // thread and is never stored.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onError(new IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName()));
            canRun = false;
        }
        if (!canRun) {
            return;
        }
        ((DiscoveryFragment) host).tabEmitter = observer;
        observer.onSubscribe(new DummySubscription());
    }

    /**
     * Marker interface with no methods; it only types the host passed to the constructor.
     */
    public interface SubscriberHost {
    }
}
