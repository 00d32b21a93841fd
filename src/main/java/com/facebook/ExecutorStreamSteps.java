/*
 * One object serves as an Rx filter, an Rx consumer and an executor. The kind chooses the case
 * inside test and accept; execute ignores it. test throws for kinds it does not list, while accept
 * treats every unlisted kind as an error handler. A kind that works for accept may still throw in
 * test, so each instance must be used in the role its kind belongs to.
 */
package com.facebook;

import android.util.Log;

import java.util.concurrent.Executor;

import events.ConnectionStateEvent;

/**
 * The app's small stream steps, one per case: filters, result and error handlers (io.reactivex
 * Predicate and Consumer) and a direct executor. The case is fixed at construction.
 */
@SuppressWarnings("rawtypes")
public final class ExecutorStreamSteps implements io.reactivex.functions.Consumer, io.reactivex.functions.Predicate, Executor {
    public final int kind;

    public ExecutorStreamSteps(int kind) {
        this.kind = kind;
    }

    /**
     * Exceptions from the command reach whoever called execute.
     */
    @Override
    public final void execute(Runnable command) {
        // Case 5: runs the command on the calling thread.
        command.run();
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 15:
            case 20:
                // Message events go on only with the message they carry.
                return ((ConnectionStateEvent) o).message != null;
            case 21:
                // The violation subscribers (MessageSubscriber) hear violation notices only: type 22,
                // which names the jid, liveId and sid of the call it ended.
                return ((ConnectionStateEvent) o).message != null && Integer.valueOf(22).equals(((ConnectionStateEvent) o).message.getType());
            default:
                throw new IllegalStateException("ExecutorStreamSteps: no filter for case " + kind);
        }
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 10:
                // The status request reports to its own callback.
            case 12:
                // The friend request result is handled by its mapper.
                return;
            case 22:
                // The word filter info is only logged here.
                Log.i("ExecutorStreamSteps", "word filter info: " + o);
                return;
            default:
                // Error handlers: the failure is logged and otherwise ignored.
                if (o instanceof Throwable) {
                    // For an unlisted kind, a value that is not a Throwable is dropped silently.
                    Log.w("ExecutorStreamSteps", "stream " + kind + " failed", (Throwable) o);
                }
        }
    }
}
