/*
 * Animator listener that sets its view to GONE when the animation ends, so a faded-out tip stops
 * taking layout space.
 */
package com.lanreto.livechat.module.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FooterTipHideAnimator extends AnimatorListenerAdapter {

    public final View view;

    public FooterTipHideAnimator(View view) {
        this.view = view;
    }

    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.view.setVisibility(View.GONE);
    }
}
