/*
 * RxJava error callback that casts the item to Throwable and takes no further action.
 */
package com.lanreto.livechat.module.notify;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {

    @Override
    public final void accept(Object v) throws Exception {
        Throwable err = (Throwable) v;
    }
}
