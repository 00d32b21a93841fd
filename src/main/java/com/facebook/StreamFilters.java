/*
 * Serves as an RxJava filter or consumer for one fixed case, chosen by the int given to the
 * constructor. test keeps items for cases 13, 16, 22 and 24 and throws for any other kind, so a
 * filter built with the wrong number fails on its first item. accept drops the item for cases 11,
 * 13, 14, 18 and 23 and logs Throwables for all others.
 */
package com.facebook;

import android.util.Log;

import events.ConnectionStateEvent;

/**
 * The app's small stream steps, one per case: filters and result and error handlers (io.reactivex
 * Predicate and Consumer). The case is fixed at construction.
 */
@SuppressWarnings("rawtypes")
public final class StreamFilters implements io.reactivex.functions.Consumer, io.reactivex.functions.Predicate {
    public final int kind;

    public StreamFilters(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 13:
                // Every sent gift message view model goes on.
                return o != null;
            // A null still passes the cast and yields false, while an item that is not an event
            // throws ClassCastException.
            case 22:
                // Only real events go on to the type filters.
                return (ConnectionStateEvent) o != null;
            case 16:
            case 24:
                // Message events go on only with the message they carry.
                return ((ConnectionStateEvent) o).message != null;
            default:
                throw new IllegalStateException("StreamFilters: no filter for case " + kind);
        }
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 11:
                // The payment report needs no answer.
            case 13:
                // Nothing more is done per sent gift message.
            case 14:
                // The material diff has already started its downloads.
            case 18:
                // The upload result is handled by the report submitter.
            case 23:
                // The attribution upload needs no answer.
                return;
            default:
                // Error handlers: the failure is logged and otherwise ignored.
                if (o instanceof Throwable) {
                    // Items that are not Throwables reach this branch and are ignored without a
                    // log.
                    Log.w("StreamFilters", "stream " + kind + " failed", (Throwable) o);
                }
        }
    }
}
