/*
 * RxJava error callback for the trumpet event stream that casts the error to Throwable and does
 * nothing else.
 */
package com.lanreto.livechat.module.notify;

import io.reactivex.functions.Consumer;

public final class TrumpetErrorConsumer implements Consumer {
    @Override
    public final void accept(Object v) throws Exception {
        Throwable error = (Throwable) v;
    }
}
