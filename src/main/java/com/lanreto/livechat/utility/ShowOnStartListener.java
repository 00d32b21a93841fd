/*
 * Makes the target VISIBLE as soon as the animation starts, so a view that was GONE shows the fade
 * from its first frame; used by fadeAlphaTo.
 */
package com.lanreto.livechat.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ShowOnStartListener extends AnimatorListenerAdapter {
    public final View target;

    public ShowOnStartListener(View view) {
        this.target = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        this.target.setVisibility(View.VISIBLE);
    }
}
