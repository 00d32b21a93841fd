/*
 * Counts down ObraDexController.retryCount on each timer tick. When the count reaches zero, it
 * replaces the timer with a fresh recommendation load from the repository. As a VideoChatDialog
 * dismiss listener, it advances the controller's state instead.
 */
package com.lanreto.livechat.module.home;

import io.reactivex.disposables.CompositeDisposable;
import friend.FriendManager;
import friend.ObraDexRepository;
import app.videocall.VideoChatDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Consumer;

public final class RecommendTimerListener implements Consumer, VideoChatDialog.DismissListener {
    public final ObraDexController controller;

    public RecommendTimerListener(final ObraDexController controller) {
        this.controller = controller;
    }

    @Override
    public final void onDismiss() {
        controller.advanceState();
    }

    @Override
    public final void accept(final Object val) {
        ObraDexController processor = controller;
        // Because of the pre-decrement, a retryCount of 1 triggers the load on the next tick.
        // Clearing timerTasks stops the interval, and the load is kept in timerTasks so going to
        // the background cancels it too.
        if (--processor.retryCount == 0) {
            CompositeDisposable timerTasks = processor.timerTasks;
            timerTasks.clear();
            ObraDexRepository repo = FriendManager.getInstance().recommendRepository;
            timerTasks.add(repo.loadRecommendFriends().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new com.google.firebase.messaging.OptionSheetCallbacks(5, processor, repo), new RecommendErrorHandler(processor), Functions.EMPTY_ACTION));
        }
    }
}
