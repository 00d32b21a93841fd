/*
 * A CompletableObserver that ignores every event, errors included, so a Completable can be
 * subscribed to only for its side effects, as ResponseCache.saveAsync does.
 */
package com.lanreto.livechat.utility;

public final class EmptyObserver implements io.reactivex.CompletableObserver {
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable d) {
    }
}
