/*
 * The fragment posts this to the list view when a reset arrives mid-scroll, so the reset runs on a
 * later UI-thread pass.
 */
package com.lanreto.livechat.module.messages.videohistory;

public final class ReloadRunnable implements Runnable {
    public static final int ACTION_RESET_FROM_LISTENER = 0;
    public static final int ACTION_RESET_FROM_BROADCAST = 2;
    public static final int ACTION_RELOAD_ADAPTER = 1;
    public final int action;
    public final Object target;

    public ReloadRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // The action only records which source posted it. Every case calls resetAndLoad, and
        // target must be the fragment.
        switch (action) {
            case ACTION_RESET_FROM_LISTENER:
                ((MiMessageVideoHistoryFragment) target).resetAndLoad();
                break;
            case ACTION_RELOAD_ADAPTER:
                ((MiMessageVideoHistoryFragment) target).resetAndLoad();
                break;
            default:
                ((MiMessageVideoHistoryFragment) target).resetAndLoad();
                break;
        }
    }
}
