package app.rx;

import app.network.h_2;
import app.network.l_2;
import app.network.m_2;

/**
 * Relays only completion and error from source; no success value is ever delivered.
 */
public final class ObservableSubscribeForward<T> extends l_2<T> {
    public final h_2 source;

    public ObservableSubscribeForward(h_2 source) {
        this.source = source;
    }

    @Override
    public final void b(m_2<? super T> observer) {
        ForwardObserver forwardObserver = new ForwardObserver<>(observer);
        this.source.subscribe(forwardObserver);
    }

    public static final class ForwardObserver<T> implements ni.e_2, qi.b_2 {
        public final m_2<? super T> downstream;
        public qi.b_2 upstream;

        public ForwardObserver(m_2<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
            this.upstream = ti.b_2.DISPOSED;
        }

        @Override
        public final boolean m() {
            return this.upstream.m();
        }

        @Override
        public final void onComplete() {
            // Marked disposed before forwarding, so later dispose or m calls act on the marker
            // rather than the finished upstream.
            this.upstream = ti.b_2.DISPOSED;
            this.downstream.onComplete();
        }

        @Override
        public final void onError(Throwable th) {
            this.upstream = ti.b_2.DISPOSED;
            this.downstream.onError(th);
        }

        @Override
        public final void onSubscribe(qi.b_2 disposable) {
            if (ti.b_2.l(this.upstream, disposable)) {
                // Stored before downstream.onSubscribe so a dispose made inside that call reaches
                // the upstream.
                this.upstream = disposable;
                // Downstream gets this wrapper, so its dispose also resets upstream; nothing is
                // forwarded if the check fails.
                this.downstream.onSubscribe(this);
            }
        }
    }
}
