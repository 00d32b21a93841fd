/*
 * Reports an RxJava error's raw message to the callback, if any; unlike ErrorConsumer it passes a
 * null message on as null, not as the text "null".
 */
package app.remote;

import io.reactivex.functions.Consumer;

public final class MessageErrorConsumer implements Consumer {
    public final ResultCallback callback;

    public MessageErrorConsumer(ResultCallback resultCallback, String str) {
        this.callback = resultCallback;
    }

    @Override // Consumer
    public void accept(Object obj) throws Exception {
        Throwable th = (Throwable) obj;
        int i = RequestFactory.DEFAULT_TYPE;
        th.getMessage();
        if (this.callback != null) {
            this.callback.onError(th.getMessage());
        }
    }
}
