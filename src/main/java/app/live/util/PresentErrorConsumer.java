/*
 * Rx error handler for the present list that ignores the throwable and hands the callback an empty
 * list. A failed load thus looks like a load with no items. A null callback is skipped.
 */
package app.live.util;

import java.util.ArrayList;

import com.lanreto.livechat.utility.Callback;
import com.lanreto.livechat.module.live.present.PresentListReloader;
import io.reactivex.functions.Consumer;

public final class PresentErrorConsumer implements Consumer {

    public final Callback listener;

    public PresentErrorConsumer(final  PresentListReloader listener) {
        super();
        this.listener = listener;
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
