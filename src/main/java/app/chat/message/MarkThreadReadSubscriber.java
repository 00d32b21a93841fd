/*
 * Observable source that marks one thread as read through DaoCore on each subscription, then
 * completes without emitting any item.
 */
package app.chat.message;

import co.weldania.core.dao.DaoCore;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class MarkThreadReadSubscriber implements ObservableOnSubscribe<Void> {
    public final co.weldania.core.dao.Thread thread;

    public MarkThreadReadSubscriber(co.weldania.core.dao.Thread thread) {
        this.thread = thread;
    }

    @Override
    public final void subscribe(ObservableEmitter<Void> emitter) throws Exception {
        // Runs synchronously on the subscribing thread, before completion is signalled.
        DaoCore.markThreadAsRead(this.thread);
        emitter.onComplete();
    }
}
