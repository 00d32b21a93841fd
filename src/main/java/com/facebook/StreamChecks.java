/*
 * One object serves as an Rx mapper, an Rx filter and an Rx consumer, and the kind chooses the
 * case in each method. apply and test throw IllegalStateException for kinds they do not list,
 * while accept treats any unlisted kind as an error handler. A kind only works in the role it was
 * written for.
 */
package com.facebook;

import android.database.Cursor;
import android.util.Log;

import app.billing.PaymentController;
import events.ConnectionStateEvent;

/**
 * The app's small stream steps, one per case: filters, a cursor reader, result and error handlers
 * (io.reactivex Predicate, Function and Consumer). The case is fixed at construction.
 */
@SuppressWarnings("rawtypes")
public final class StreamChecks implements io.reactivex.functions.Consumer, io.reactivex.functions.Predicate, io.reactivex.functions.Function {
    public final int kind;

    public StreamChecks(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 4:
                // Whether the query found a row.
                return Boolean.valueOf(((Cursor) o).moveToFirst());
            default:
                throw new IllegalStateException("StreamChecks: no mapping for case " + kind);
        }
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 13:
                // Goes on once the payment channels have loaded.
                return ((PaymentController.ChannelEvent) o).state == 1;
            case 22:
                // Only real events go on to the type filters.
                return (ConnectionStateEvent) o != null;
            case 18:
                // Message events go on only with the message they carry.
                return ((ConnectionStateEvent) o).message != null;
            default:
                throw new IllegalStateException("StreamChecks: no filter for case " + kind);
        }
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 14:
                Log.i("StreamChecks", "store currency changed: " + o);
                return;
            case 15:
                // The clipboard invite handler has done its work.
            case 23:
                // The greeting send reports through its own callback.
                return;
            case 19:
                // The event must be non-null; only its type is logged.
                Log.d("StreamChecks", "message event: " + ((ConnectionStateEvent) o).type);
                return;
            default:
                // Error handlers: the failure is logged and otherwise ignored.
                if (o instanceof Throwable) {
                    // For an unlisted kind, a value that is not a Throwable is ignored.
                    Log.w("StreamChecks", "stream " + kind + " failed", (Throwable) o);
                }
        }
    }
}
