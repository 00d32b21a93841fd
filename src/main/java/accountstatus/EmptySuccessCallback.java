/*
 * A no-op success handler: the reply object is dropped unread, whatever its type.
 */
package accountstatus;

import io.reactivex.functions.Consumer;

/**
 * Ignores the reply of a request that is sent without waiting for its result.
 */
public final class EmptySuccessCallback implements Consumer<Object> {
    @Override
    public void accept(Object result) {
    }
}
