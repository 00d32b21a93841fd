/*
 * Rx success consumer that casts each emitted item to Integer and hands it to the callback,
 * skipping delivery when the callback is null.
 */
package app.live.util;

import com.lanreto.livechat.utility.Callback;

import io.reactivex.functions.Consumer;

public final class IntegerResultConsumer implements Consumer {
    public final Callback callback;

    public IntegerResultConsumer(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) throws Exception {
        Integer result = (Integer) o;
        if (this.callback != null)
            this.callback.onResult(result);
    }
}
