package app.chat.message;

import co.weldania.core.dao.DaoCore;

/**
 * Marks a thread as read and then completes without emitting a value.
 */
public final class MarkThreadReadSubscriber implements ni.r_2<Void> {
    public final co.weldania.core.dao.Thread thread;

    public MarkThreadReadSubscriber(co.weldania.core.dao.Thread thread) {
        this.thread = thread;
    }

    @Override
    public final void subscribe(ni.q_2<Void> emitter) throws Exception {
        DaoCore.markThreadAsRead(this.thread);
        ((bj.c_2.a_2) emitter).a();
    }
}
