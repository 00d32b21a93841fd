/*
 * Wraps another animator listener. On start it makes the text view visible before forwarding, so
 * the view appears as the animation begins. Cancel and end are forwarded unchanged, and repeat
 * callbacks are not forwarded.
 */
package com.lanreto.livechat.module.chat.content.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class VisibleThenDelegateAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatorListenerAdapter delegate;

    public final View view;

    public VisibleThenDelegateAnimatorListener(TextView textView, AnimatorListenerAdapter animatorListenerAdapter) {
        super();
        this.view = textView;
        this.delegate = animatorListenerAdapter;
    }

    @Override  // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        this.delegate.onAnimationCancel(animator);
    }

    @Override  // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.delegate.onAnimationEnd(animator);
    }

    @Override  // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        this.view.setVisibility(View.VISIBLE);
        this.delegate.onAnimationStart(animator);
    }
}
