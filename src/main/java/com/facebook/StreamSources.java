/*
 * Lets one small object play whichever RxJava role a stream needs: source, filter, error consumer,
 * zip combiner or item-to-binder linker. Only subscribe and test look at kind; apply and link
 * ignore it, and accept treats every kind alike, so an instance built for any case still pairs,
 * links and logs the same way. An unknown kind fails through the emitter's onError in subscribe
 * but throws IllegalStateException in test.
 */
package com.facebook;

import android.util.Log;
import android.util.Pair;

import app.chat.webjump.WebJumpBinder;
import app.config2.ConfigurationStore;
import app.list.ItemClassLinker;
import events.ConnectionStateEvent;

/**
 * The app's small stream steps, one per case: filters, error handlers, stream sources, a zip
 * combiner (io.reactivex Predicate, Consumer, ObservableOnSubscribe, BiFunction) and an item
 * binder linker. The case is fixed at construction.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class StreamSources implements io.reactivex.functions.Consumer, io.reactivex.functions.Predicate, io.reactivex.ObservableOnSubscribe, io.reactivex.functions.BiFunction, ItemClassLinker {
    public final int kind;

    public StreamSources(int kind) {
        this.kind = kind;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        switch (kind) {
            case 10: {
                // The store currency that was just saved.
                String currency = ConfigurationStore.getInstance().readString("gp_currency");
                // RxJava 2 refuses null in onNext, so a null currency completes the stream with no
                // item instead.
                if (currency != null) {
                    emitter.onNext(currency);
                }
                // onComplete always follows, so subscribers finish after at most one value.
                emitter.onComplete();
                return;
            }
            case 24:
                // No contacts: nothing to load.
                emitter.onComplete();
                return;
            default:
                emitter.onError(new IllegalStateException("StreamSources: no source for case " + kind));
        }
    }

    // The zip's first value becomes Pair.first and its second Pair.second, in that order.
    @Override
    public final Object apply(Object first, Object second) {
        // Case 19: the recommend-friends reply paired with the constant it was zipped with.
        return new Pair(first, second);
    }

    // The item is not inspected, so every item gets the same binder class.
    @Override
    public final Class link(Object item) {
        // Case 11: profile messages have one binder.
        return WebJumpBinder.class;
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 20:
                // Only real events go on to the type filters.
                return (ConnectionStateEvent) o != null;
            case 21:
            case 26:
                // Message events go on only with the message they carry.
                return ((ConnectionStateEvent) o).message != null;
            default:
                throw new IllegalStateException("StreamSources: no filter for case " + kind);
        }
    }

    @Override
    public final void accept(Object o) {
        // Error handlers: the failure is logged and otherwise ignored.
        if (o instanceof Throwable) {
            Log.w("StreamSources", "stream " + kind + " failed", (Throwable) o);
        }
    }
}
