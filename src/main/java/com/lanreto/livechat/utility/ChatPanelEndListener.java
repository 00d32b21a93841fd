/*
 * When the animation it is attached to ends, hides the top bar's root layout and then starts the
 * ripple animation; Android also calls onAnimationEnd after a cancel, so both happen then too.
 */
package com.lanreto.livechat.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.databinding.LiveRoomBinding;

public final class ChatPanelEndListener extends AnimatorListenerAdapter {
    public final LiveRoomBinding binding;

    public ChatPanelEndListener(LiveRoomBinding liveRoomBinding) {
        this.binding = liveRoomBinding;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        LiveRoomBinding liveRoomBinding = this.binding;
        liveRoomBinding.topBar.rootLayout.setVisibility(View.GONE);
        liveRoomBinding.ripple.startRippleAnimation();
    }
}
