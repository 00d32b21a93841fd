/*
 * A Maybe over a MaybeSource that drops the success value: onSuccess is turned into onComplete, so
 * downstream sees only completion or an error. CompletableForwardObserver forwards onSubscribe
 * once, with itself as the handle, and marks its Disposable as DISPOSED on every terminal signal.
 */
package app.rx;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.disposables.Disposable;

public final class SingleToCompletable<T> extends UpstreamObservable<T, T> {
    public SingleToCompletable(MaybeSource<T> source) {
        super(source);
    }

    @Override
    public final void subscribeActual(MaybeObserver<? super T> observer) {
        CompletableForwardObserver completableForwardObserver = new CompletableForwardObserver<>(observer);
        ((Maybe) this.source).subscribe(completableForwardObserver);
    }

    public static final class CompletableForwardObserver<T> implements MaybeObserver<T>, Disposable {
        /**
         * The source's Disposable, null until onSubscribe. Every terminal path sets it to
         * DISPOSED, so isDisposed then returns true.
         */
        public Disposable d;
        public final MaybeObserver<? super T> downstream;

        public CompletableForwardObserver(MaybeObserver<? super T> observer) {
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
            // validate rejects a second Disposable, so downstream's onSubscribe runs only for the
            // first one.
            if (DisposableHelper.validate(this.d, disposable)) {
                this.d = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T t) {
            // For example, a source that succeeds with 5 makes the downstream observer receive
            // onComplete, and the 5 is never delivered.
            this.d = DisposableHelper.DISPOSED;
            this.downstream.onComplete();
        }
    }
}
