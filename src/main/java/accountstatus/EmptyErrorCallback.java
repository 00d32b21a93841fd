/*
 * A no-op error handler: the failure is dropped without logging or rethrowing.
 */
package accountstatus;

import io.reactivex.functions.Consumer;

/**
 * Ignores the failure of a request that is sent without waiting for its result.
 */
public final class EmptyErrorCallback implements Consumer<Throwable> {
    @Override
    public void accept(Throwable error) {
    }
}
