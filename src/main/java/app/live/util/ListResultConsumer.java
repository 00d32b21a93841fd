/*
 * Rx success handler that passes the received list unchanged to the stored callback and does
 * nothing when the callback is null. ErrorListConsumer delivers an empty list to the same callback
 * type.
 */
package app.live.util;

import java.util.List;

import com.lanreto.livechat.utility.Callback;
import com.lanreto.livechat.module.live.present.EmojiListCallback;
import io.reactivex.functions.Consumer;

public final class ListResultConsumer implements Consumer {

    public final Callback listener;

    public ListResultConsumer(EmojiListCallback callback) {
        super();
        this.listener = callback;
    }

    @Override
    public final void accept(Object result) throws Exception {
        List list = (List) result;

        Callback listener = this.listener;
        if (listener != null) {
            listener.onResult(list);
        }
    }
}
