/*
 * Turns an RxJava result into a callback outcome: a non-null value goes to onSuccess, null to
 * onError("data = null"), and nothing happens without a callback.
 */
package app.remote;

import io.reactivex.functions.Consumer;

public final class NullableResultConsumer implements Consumer<Object> {
    public final ResultCallback callback;

    public NullableResultConsumer(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override // Consumer
    public void accept(Object obj) throws Exception {
        if (this.callback != null) {
            if (obj != null) {
                this.callback.onSuccess(obj);
            } else {
                this.callback.onError("data = null");
            }
        }
    }
}
