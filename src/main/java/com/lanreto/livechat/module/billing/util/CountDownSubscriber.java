/*
 * Observes the one-second ticks of a reward countdown and turns each tick into a remaining-time
 * value for every listener registered on the manager. Completion stops the countdown and clears
 * the pending-reward flag.
 */
package com.lanreto.livechat.module.billing.util;

import java.util.ArrayList;

import io.reactivex.observers.DisposableObserver;

public final class CountDownSubscriber extends DisposableObserver {
    public final RewardCountDownManager manager;
    public final int totalSeconds;

    public CountDownSubscriber(RewardCountDownManager manager, int totalSeconds) {
        this.manager = manager;
        this.totalSeconds = totalSeconds;
    }

    @Override
    public final void onComplete() {
        // stopCountDown disposes this subscriber and tells listeners the timer stopped, so
        // completion looks the same as a manual stop to them.
        this.manager.stopCountDown();
        this.manager.rewardPending = false;
    }

    @Override
    public final void onError(Throwable t) {
    }

    @Override
    public final void onNext(Object obj) {
        // Each tick carries the number of elapsed seconds.
        Long elapsedSeconds = (Long) obj;
        // Ticks start at 0, so with 10 total seconds the first tick shows 9 and the last tick, 9,
        // shows 0.
        int remaining = this.totalSeconds - elapsedSeconds.intValue() - 1;
        for (RewardCountDownManager.CountDownListener listener
                : (ArrayList<RewardCountDownManager.CountDownListener>) this.manager.listeners) {
            if (listener != null) {
                listener.onTime(remaining);
            }
        }
    }
}
