/*
 * Rx success handler that forwards the loaded present list unchanged to the reload callback, and
 * skips delivery when no callback was given.
 */
package app.live.util;

import java.util.List;

import com.lanreto.livechat.utility.Callback;
import com.lanreto.livechat.module.live.present.PresentListReloader;
import io.reactivex.functions.Consumer;

public final class PresentListConsumer implements Consumer {

    public final Callback listener;

    public PresentListConsumer(PresentListReloader listener) {
        super();
        this.listener = listener;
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
