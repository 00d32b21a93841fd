/*
 * Reports an error's message to the callback, if any, through String.valueOf, so a throwable with
 * no message arrives as the text "null".
 */
package app.remote;


import io.reactivex.functions.Consumer;

public final class UserErrorConsumer implements Consumer<Throwable> {
    public final ResultCallback callback;

    public UserErrorConsumer(ResultCallback userCallback) {
        this.callback = userCallback;
    }

    @Override // Consumer
    public void accept(Throwable th) throws Exception {
        th.getMessage();
        if (this.callback != null) {
            this.callback.onError(String.valueOf(th.getMessage()));
        }
    }
}
