/*
 * Hides the given text view with GONE, which also frees its layout space, when an animation ends.
 * Cancelling an Android animator also delivers onAnimationEnd, so a cancelled animation hides the
 * view too.
 */
package com.lanreto.livechat.module.chat.content.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class HideOnEndAnimatorListener extends AnimatorListenerAdapter {
    public final View view;

    public HideOnEndAnimatorListener(TextView textView) {
        super();
        this.view = textView;
    }

    @Override  // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.view.setVisibility(View.GONE);
    }
}
