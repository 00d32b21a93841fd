/*
 * Acts as an RxJava filter or consumer for one case, picked by the int given to the constructor
 * and fixed because kind is final. test has a branch only for case 23 and throws for every other
 * kind. accept prints the stack trace for case 9, returns without action for cases 13 and 25, and
 * for any other kind logs the item when it is a Throwable.
 */
package com.facebook;

import android.util.Log;

import events.ConnectionStateEvent;

/**
 * The app's small stream steps, one per case: a filter and result and error handlers
 * (io.reactivex Predicate and Consumer). The case is fixed at construction.
 */
@SuppressWarnings("rawtypes")
public final class StreamErrorHandlers implements io.reactivex.functions.Consumer, io.reactivex.functions.Predicate {
    public final int kind;

    public StreamErrorHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            // A null event throws NullPointerException here instead of being filtered out.
            case 23:
                // Discard events go on only with the word check's result they carry.
                return ((ConnectionStateEvent) o).meta != null;
            default:
                throw new IllegalStateException("StreamErrorHandlers: no filter for case " + kind);
        }
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 9:
                // The process-wide handler for undeliverable stream errors.
                ((Throwable) o).printStackTrace();
                return;
            case 13:
                // The drifting bottle request needs no answer.
            case 25:
                // The word filter download has saved its file.
                return;
            default:
                // Error handlers: the failure is logged and otherwise ignored.
                if (o instanceof Throwable) {
                    Log.w("StreamErrorHandlers", "stream " + kind + " failed", (Throwable) o);
                }
        }
    }
}
