/*
 * RxJava consumer that prints the stack trace of each throwable it receives and does not rethrow
 * it.
 */
package com.lanreto.livechat.module.live.present;

import io.reactivex.functions.Consumer;

public final class StackTracePrinter implements Consumer {
    public StackTracePrinter() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        ((Throwable) obj).printStackTrace();
    }
}
