/*
 * A Runnable that carries a height, a call-screen binding and a show flag until it runs, then
 * hands them to AnimationHelper. Its steps run in order: work out an offset from the binding and
 * the height, move the footer by that offset, then animate the bottom panels toward shown or
 * hidden.
 */
package com.lanreto.livechat.utility;

import app.databinding.LiveRoomBinding;

/**
 * Runs once the call screen's input row has been measured: moves the footer above the keyboard
 * (or panel) of the given height and animates the bottom panels.
 */
public final class PreDrawCallback implements Runnable {
    public final int height;
    public final LiveRoomBinding binding;
    public final boolean show;

    public PreDrawCallback(int height, LiveRoomBinding binding, boolean show) {
        this.height = height;
        this.binding = binding;
        this.show = show;
    }

    @Override
    public void run() {
        int offset = AnimationHelper.computeBottomOffset(binding, height);
        AnimationHelper.translateViewsDown(offset, binding.bottomBar.footerLayout);
        AnimationHelper.animateBottomPanels(binding, show);
    }
}
