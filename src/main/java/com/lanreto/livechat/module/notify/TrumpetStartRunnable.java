/*
 * Holds the TrumpetQueueView and, when run, calls its startOuterAnim; it keeps no other state.
 */
package com.lanreto.livechat.module.notify;

/**
 * Starts the trumpet banner's scroll once its new text has been laid out.
 */
public final class TrumpetStartRunnable implements Runnable {
    public final TrumpetQueueView view;

    public TrumpetStartRunnable(TrumpetQueueView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.startOuterAnim();
    }
}
