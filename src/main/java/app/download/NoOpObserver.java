/*
 * Observer whose callbacks all do nothing. FileDownloader subscribes it so its background stream
 * runs while every value, error and completion is discarded.
 */
package app.download;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public final class NoOpObserver implements Observer {
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onNext(Object value) {
    }
}
