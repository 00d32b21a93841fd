/*
 * Makes the target VISIBLE when the animation starts; setVisibilityAnimated sets alpha to 0 first,
 * so the view appears without a flash and fades in.
 */
package com.lanreto.livechat.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ShowViewListener extends AnimatorListenerAdapter {
    public final View target;

    public ShowViewListener(View view) {
        this.target = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        this.target.setVisibility(View.VISIBLE);
    }
}
