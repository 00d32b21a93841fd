package com.lanreto.livechat.module.discovery;

import android.os.Looper;

import app.chat.anchor.LanguageHeaderItem;

import app.network.p_2;
import app.network.u_2;

public final class MainThreadObservable extends p_2<LanguageHeaderItem> {
    public final SubscriberHost host;

    public MainThreadObservable(SubscriberHost host) {
        this.host = host;
    }

    @Override
    public final void m(u_2<? super LanguageHeaderItem> observer) {
        boolean canRun = true;
        // Subscribing off the main thread fails the observer at once, so the emitter is never
        // captured.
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

    public interface SubscriberHost {
    }
}
