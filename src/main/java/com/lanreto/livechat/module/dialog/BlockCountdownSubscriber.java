/*
 * Rx observer that BlockDialog subscribes to its countdown timer. Each pulse is cast to a Long,
 * and the dialog receives remainingSeconds minus that value minus one. Errors are dropped, and
 * completion disposes the observer.
 */
package com.lanreto.livechat.module.dialog;

public final class BlockCountdownSubscriber extends io.reactivex.observers.DisposableObserver<Object> {
    public final long remainingSeconds;
    public final BlockDialog outer;

    public BlockCountdownSubscriber(BlockDialog outerDialog, long seconds) {
        this.outer = outerDialog;
        this.remainingSeconds = seconds;
    }

    @Override
    public final void onNext(Object timePulse) {
        Long elapsedSeconds = (Long) timePulse;
        // Example: with remainingSeconds 500 and a pulse of 0, the dialog is told 499.
        long newRemaining = this.remainingSeconds - elapsedSeconds - 1L;
        this.outer.updateCountdown(newRemaining);
    }

    @Override
    public final void onError(Throwable thrown) {
    }

    @Override
    public final void onComplete() {
        this.dispose();
    }
}
