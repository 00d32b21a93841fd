/*
 * Rx error consumer that reports any failure to the callback as the result 0 and ignores the
 * throwable itself; with a null callback it does nothing.
 */
package app.live.util;

import com.lanreto.livechat.utility.Callback;

import io.reactivex.functions.Consumer;

public final class ErrorZeroConsumer implements Consumer {
    public final Callback callback;

    public ErrorZeroConsumer(final Callback callback2) {
        this.callback = callback2;
    }
    @Override
    public final void accept(Object o) throws Exception {
        Throwable th = (Throwable) o;
        if (this.callback != null)
            this.callback.onResult(0);
    }
}
