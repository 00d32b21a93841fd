/*
 * Turns a CompletableSource into a Maybe that never emits a value. Completion and errors from the
 * source are passed downstream unchanged. ForwardObserver sits in between: it hands itself to
 * downstream as the Disposable and marks its upstream as disposed on either terminal signal.
 */
package app.rx;

import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class ObservableSubscribeForward<T> extends Maybe<T> {
    public final CompletableSource source;

    public ObservableSubscribeForward(CompletableSource source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(MaybeObserver<? super T> observer) {
        ForwardObserver forwardObserver = new ForwardObserver<>(observer);
        this.source.subscribe(forwardObserver);
    }

    public static final class ForwardObserver<T> implements CompletableObserver, Disposable {
        public final MaybeObserver<? super T> downstream;
        /**
         * Null until onSubscribe. dispose and isDisposed dereference it, so they expect
         * onSubscribe to have run first.
         */
        public Disposable upstream;

        public ForwardObserver(MaybeObserver<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void onComplete() {
            // Set before signalling downstream, so isDisposed returns true once the source has
            // terminated.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onComplete();
        }

        @Override
        public final void onError(Throwable th) {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(th);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // validate accepts only the first Disposable. A second onSubscribe is rejected and
            // downstream is not notified again.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }
}
