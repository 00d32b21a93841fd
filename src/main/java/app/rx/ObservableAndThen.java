/*
 * A Maybe that first subscribes to the CompletableSource and, only after it completes, subscribes
 * to the MaybeSource. It then relays that source's success, completion or error downstream. An
 * error from the completable goes straight downstream, and the Maybe source is then never
 * subscribed. ResumeSubscriber is itself the AtomicReference that holds the active upstream
 * Disposable. ForwardingObserver later swaps the Maybe's Disposable into that same slot, so one
 * dispose call from downstream cancels whichever stage is running.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.CompletableObserver;

public final class ObservableAndThen<T> extends Maybe<T> {
    public final MaybeSource<T> source;
    public final CompletableSource other;

    public ObservableAndThen(MaybeSource<T> source, CompletableSource other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public final void subscribeActual(MaybeObserver<? super T> observer) {
        // Each downstream subscription gets its own ResumeSubscriber, so both sources are
        // subscribed again per subscriber.
        ResumeSubscriber resumeSubscriber = new ResumeSubscriber<>(observer, this.source);
        this.other.subscribe(resumeSubscriber);
    }

    public static final class ForwardingObserver<T> implements MaybeObserver<T> {
        public final MaybeObserver<? super T> downstream;
        public final AtomicReference<Disposable> reference;

        public ForwardingObserver(AtomicReference<Disposable> atomicReference, MaybeObserver<? super T> observer) {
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
        public final void onSubscribe(Disposable disposable) {
            // replace, not setOnce. The slot still holds the finished completable's Disposable,
            // and replace swaps in the new one without disposing the old. If downstream has
            // already disposed the slot, replace disposes the incoming one instead.
            DisposableHelper.replace(this.reference, disposable);
        }

        @Override
        public final void onSuccess(T t) {
            this.downstream.onSuccess(t);
        }
    }

    public static final class ResumeSubscriber<T> extends AtomicReference<Disposable> implements CompletableObserver, Disposable {
        private static final long serialVersionUID = 703409937383992161L;
        public final MaybeObserver<? super T> downstream;
        public final MaybeSource<T> source;

        public ResumeSubscriber(MaybeObserver<? super T> observer, MaybeSource<T> source) {
            this.downstream = observer;
            this.source = source;
        }

        @Override
        public final void dispose() {
            // Disposes whatever the reference currently holds: the completable's Disposable during
            // the first stage, or the Maybe's during the second.
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final void onComplete() {
            // Passing this as the reference makes the second stage share the same disposal slot
            // that downstream already holds.
            ForwardingObserver forwardingObserver = new ForwardingObserver<>(this, this.downstream);
            ((Maybe) this.source).subscribe(forwardingObserver);
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // setOnce accepts only the first Disposable, so downstream receives onSubscribe
            // exactly once, with this as its handle for both stages.
            if (DisposableHelper.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }
    }
}
