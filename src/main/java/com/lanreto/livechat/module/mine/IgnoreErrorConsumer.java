/*
 * Takes an error from a stream and discards it: no logging, rethrowing or UI change happens.
 */
package com.lanreto.livechat.module.mine;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer {
    public IgnoreErrorConsumer() {
    }

    @Override public final void accept(Object o) {
        Throwable error = (Throwable) o;
        int code = VideoPurchaseReceiver.defaultCode;
    }
}
