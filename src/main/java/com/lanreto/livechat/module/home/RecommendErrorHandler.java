/*
 * Error consumer for recommendation loads. It ignores the error itself and advances the
 * ObraDexController, so a failed load still moves the state on.
 */
package com.lanreto.livechat.module.home;

public final class RecommendErrorHandler implements io.reactivex.functions.Consumer {
    public final ObraDexController controller;

    public RecommendErrorHandler(final ObraDexController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(final Object throwable) throws Exception {
        controller.advanceState();
    }
}
