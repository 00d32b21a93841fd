/*
 * Rx error handler that turns any failure into an empty list for the callback. The caller
 * therefore receives the same result shape on error as on success: no items rather than an
 * exception. A null callback is skipped.
 */
package app.live.util;

import java.util.ArrayList;

import com.lanreto.livechat.utility.Callback;
import com.lanreto.livechat.module.live.present.EmojiListCallback;
import io.reactivex.functions.Consumer;

public final class ErrorListConsumer implements Consumer {

    public final Callback listener;

    public ErrorListConsumer(EmojiListCallback callback) {
        super();
        this.listener = callback;
    }

    @Override
    public final void accept(Object result) throws Exception {
        Throwable error = (Throwable) result;
        ArrayList list = new ArrayList<>();

        Callback listener = this.listener;
        if (listener != null) {
            listener.onResult(list);
        }
    }
}
