/*
 * Two helpers that subscribe a Completable or an Observable on the io scheduler and deliver its
 * results on the Android main thread. Each returns the Disposable for the caller to dispose.
 */
package rxutil;

import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler and reports its outcome on the main thread.
 */
public final class RxSubscriptions {

    public static Disposable subscribeAndReport(Completable completable, Action onComplete, Consumer<? super Throwable> onError) {
        // Because observeOn follows subscribeOn, the work runs on io while onComplete and onError
        // run on the main thread.
        return completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onComplete, onError);
    }

    /** A null transformer leaves the request unbound to any lifecycle. */
    public static <T> Disposable subscribeWithLoading(Observable<T> source, LifecycleTransformer transformer, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        Observable<T> observed = source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (transformer != null) {
            // compose comes after observeOn, so the lifecycle transformer ends the stream on the
            // main thread when its bound lifecycle event arrives.
            observed = observed.compose(transformer);
        }
        return observed.subscribe(onNext, onError);
    }
}
