/*
 * Error consumer that does nothing, so a subscription's errors are swallowed.
 */
package app.login;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer implements Consumer<Throwable> {

    @Override
    public final void accept(Throwable throwable) throws Exception {
    }
}
