package app.rx;

import app.network.l_2;
import app.network.m_2;
import app.network.n_2;

/**
 * Hands source's signals to the given observer, turning success into completion and discarding the
 * value.
 */
public final class SingleToObservable<T> extends ni.b_2 implements vi.b_2<T> {
    public final n_2<T> source;

    public SingleToObservable(n_2<T> source) {
        this.source = source;
    }

    @Override
    public final SingleToCompletable b() {
        return new SingleToCompletable<>(this.source);
    }

    @Override
    public final void subscribeActual(ni.e_2 observer) {
        SingleObserverForward singleObserverForward = new SingleObserverForward<>(observer);
        ((l_2) this.source).a(singleObserverForward);
    }

    public static final class SingleObserverForward<T> implements m_2<T>, qi.b_2 {
        public qi.b_2 d;
        public final ni.e_2 downstream;

        public SingleObserverForward(ni.e_2 observer) {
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
                // Stored before downstream.onSubscribe so a dispose made inside that call reaches
                // the upstream.
                this.d = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T t) {
            // The value is dropped; downstream only learns that the source finished.
            this.d = ti.b_2.DISPOSED;
            this.downstream.onComplete();
        }
    }
}
