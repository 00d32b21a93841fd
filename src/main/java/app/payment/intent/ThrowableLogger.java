/*
 * Error callback for RxJava subscriptions that prints the throwable's stack trace and otherwise
 * swallows it.
 */
package app.payment.intent;

import io.reactivex.functions.Consumer;

public final class ThrowableLogger implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
