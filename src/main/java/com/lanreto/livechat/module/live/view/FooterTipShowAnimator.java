/*
 * Wraps another animator listener: it makes the view VISIBLE as the animation starts and forwards
 * start, cancel and end to the wrapped adapter. The input view uses it so its tip appears before
 * fading in, while the wrapped listener schedules the auto-hide.
 */
package com.lanreto.livechat.module.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FooterTipShowAnimator extends AnimatorListenerAdapter {

    public final AnimatorListenerAdapter adapter;
    public final View view;

    public FooterTipShowAnimator(View view, AnimatorListenerAdapter adapter) {
        this.view = view;
        this.adapter = adapter;
    }

    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        this.adapter.onAnimationCancel(animator);
    }

    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.adapter.onAnimationEnd(animator);
    }

    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        // Visibility is set before forwarding, so the wrapped listener sees the view already
        // shown.
        this.view.setVisibility(View.VISIBLE);
        this.adapter.onAnimationStart(animator);
    }
}
