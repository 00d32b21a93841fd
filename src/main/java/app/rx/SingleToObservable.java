/*
 * A Completable view of a MaybeSource that ignores the success value: success and completion both
 * become onComplete, and errors pass through. It implements FuseToMaybe, so converting it back to
 * a Maybe can use fuseToMaybe. That returns a SingleToCompletable over the same source, which
 * keeps the value-dropping behaviour without wrapping this Completable again.
 */
package app.rx;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Completable;
import io.reactivex.internal.fuseable.FuseToMaybe;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class SingleToObservable<T> extends Completable implements FuseToMaybe<T> {
    public final MaybeSource<T> source;

    public SingleToObservable(MaybeSource<T> source) {
        this.source = source;
    }

    @Override
    public final SingleToCompletable fuseToMaybe() {
        // Wraps the original source, not this Completable, so the fused Maybe subscribes directly
        // to it.
        return new SingleToCompletable<>(this.source);
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        SingleObserverForward singleObserverForward = new SingleObserverForward<>(observer);
        ((Maybe) this.source).subscribe(singleObserverForward);
    }

    public static final class SingleObserverForward<T> implements MaybeObserver<T>, Disposable {
        /**
         * The source's Disposable, null until onSubscribe. dispose and isDisposed dereference it,
         * so they rely on onSubscribe having run. Each terminal signal replaces it with DISPOSED.
         */
        public Disposable d;
        public final CompletableObserver downstream;

        public SingleObserverForward(CompletableObserver observer) {
            this.downstream = observer;
        }

        @Override
        public final void dispose() {
            this.d.dispose();
            this.d = DisposableHelper.DISPOSED;
        }

        @Override
        public final boolean isDisposed() {
            return this.d.isDisposed();
        }

        @Override
        public final void onComplete() {
            this.d = DisposableHelper.DISPOSED;
            this.downstream.onComplete();
        }

        @Override
        public final void onError(Throwable th) {
            this.d = DisposableHelper.DISPOSED;
            this.downstream.onError(th);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // Only the first Disposable is accepted, so the CompletableObserver gets exactly one
            // onSubscribe, with this as its handle.
            if (DisposableHelper.validate(this.d, disposable)) {
                this.d = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T t) {
            // The value is discarded. For example, a source succeeding with "x" reaches the
            // CompletableObserver only as onComplete.
            this.d = DisposableHelper.DISPOSED;
            this.downstream.onComplete();
        }
    }
}
