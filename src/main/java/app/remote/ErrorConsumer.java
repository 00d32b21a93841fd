package app.remote;

import io.reactivex.functions.Consumer;

/**
 * Forwards a throwable's message to the callback; String.valueOf turns a null message into "null".
 */
public final class ErrorConsumer implements Consumer {
    public final ResultCallback callback;

    public ErrorConsumer(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override // Consumer
    public void accept(Object obj) throws Exception {
        Throwable th = (Throwable) obj;
        th.getMessage();
        if (this.callback != null) {
            this.callback.onError(String.valueOf(th.getMessage()));
        }
    }
}
