/*
 * Animator listener whose only override, the start callback, just calls the base adapter.
 */
package com.lanreto.livechat.ui.widgets.recorder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ShowAnimationListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }
}
