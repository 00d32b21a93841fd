/*
 * Passes an RxJava error to the callback as th.toString(), the class name plus any message; the
 * callback must not be null.
 */
package app.remote;

import io.reactivex.functions.Consumer;

public final class ErrorForwarder implements Consumer<Throwable> {
    public final ResultCallback callback;

    public ErrorForwarder(ResultCallback responseCallback) {
        this.callback = responseCallback;
    }

    @Override // Consumer
    public void accept(Throwable th) throws Exception {
        this.callback.onError(th.toString());
    }
}
