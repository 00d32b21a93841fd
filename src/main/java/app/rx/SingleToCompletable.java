package app.rx;

import app.network.l_2;
import app.network.m_2;
import app.network.n_2;

/**
 * Drops the success value: downstream sees onComplete where the source gave onSuccess.
 */
public final class SingleToCompletable<T> extends UpstreamObservable<T, T> {
    public SingleToCompletable(n_2<T> source) {
        super(source);
    }

    @Override
    public final void b(m_2<? super T> observer) {
        CompletableForwardObserver completableForwardObserver = new CompletableForwardObserver<>(observer);
        ((l_2) this.source).a(completableForwardObserver);
    }

    public static final class CompletableForwardObserver<T> implements m_2<T>, qi.b_2 {
        /**
         * Upstream handle; replaced by DISPOSED on every terminal signal and on dispose.
         */
        public qi.b_2 d;
        public final m_2<? super T> downstream;

        public CompletableForwardObserver(m_2<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public final void dispose() {
            this.d.dispose();
            this.d = ti.b_2.DISPOSED;
        }

        @Override
        public final boolean m() {
            return this.d.m();
        }

        @Override
        public final void onComplete() {
            this.d = ti.b_2.DISPOSED;
            this.downstream.onComplete();
        }

        @Override
        public final void onError(Throwable th) {
            this.d = ti.b_2.DISPOSED;
            this.downstream.onError(th);
        }

        @Override
        public final void onSubscribe(qi.b_2 disposable) {
            if (ti.b_2.l(this.d, disposable)) {
                // Stored before downstream.onSubscribe so a dispose inside that call reaches the
                // upstream.
                this.d = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T t) {
            // The value t is discarded; onComplete is sent in its place.
            this.d = ti.b_2.DISPOSED;
            this.downstream.onComplete();
        }
    }
}
