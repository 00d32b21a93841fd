package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import app.network.h_2;
import app.network.l_2;
import app.network.m_2;
import app.network.n_2;

/**
 * Subscribes to other first and to source only after other completes; an error from other ends the
 * chain without subscribing to source.
 */
public final class ObservableAndThen<T> extends l_2<T> {
    public final n_2<T> source;
    public final h_2 other;

    public ObservableAndThen(n_2<T> source, h_2 other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public final void b(m_2<? super T> observer) {
        ResumeSubscriber resumeSubscriber = new ResumeSubscriber<>(observer, this.source);
        // Downstream holds resumeSubscriber as its handle, so one dispose covers both phases.
        this.other.subscribe(resumeSubscriber);
    }

    /**
     * Second-phase observer that passes source's signals through unchanged.
     */
    public static final class ForwardingObserver<T> implements m_2<T> {
        public final m_2<? super T> downstream;
        public final AtomicReference<qi.b_2> reference;

        public ForwardingObserver(AtomicReference<qi.b_2> atomicReference, m_2<? super T> observer) {
            this.reference = atomicReference;
            this.downstream = observer;
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public final void onSubscribe(qi.b_2 disposable) {
            // Records source's handle in the ResumeSubscriber downstream already holds instead of
            // calling downstream.onSubscribe again.
            ti.b_2.e(this.reference, disposable);
        }

        @Override
        public final void onSuccess(T t) {
            this.downstream.onSuccess(t);
        }
    }

    /**
     * Extends AtomicReference so one object holds the current upstream handle and serves as the
     * downstream's disposable.
     */
    public static final class ResumeSubscriber<T> extends AtomicReference<qi.b_2> implements ni.e_2, qi.b_2 {
        /**
         * Needed because AtomicReference is Serializable.
         */
        private static final long serialVersionUID = 703409937383992161L;
        public final m_2<? super T> downstream;
        public final n_2<T> source;

        public ResumeSubscriber(m_2<? super T> observer, n_2<T> source) {
            this.downstream = observer;
            this.source = source;
        }

        @Override
        public final void dispose() {
            ti.b_2.a(this);
        }

        @Override
        public final boolean m() {
            return ti.b_2.d(get());
        }

        @Override
        public final void onComplete() {
            // Passing this as the reference means a later dispose also reaches source's
            // subscription.
            ForwardingObserver forwardingObserver = new ForwardingObserver<>(this, this.downstream);
            ((l_2) this.source).a(forwardingObserver);
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public final void onSubscribe(qi.b_2 disposable) {
            if (ti.b_2.h(this, disposable)) {
                // Downstream receives this wrapper, not the raw handle, and only when the check
                // passes.
                this.downstream.onSubscribe(this);
            }
        }
    }
}
