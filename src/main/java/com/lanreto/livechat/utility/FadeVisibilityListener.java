/*
 * Attach to a fade of target: with show set the view turns VISIBLE as the animation starts, so the
 * fade-in can be seen. onAnimationEnd also runs after a cancel, so the final visibility is applied
 * then too.
 */
package com.lanreto.livechat.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Fades a view in or out: a view that fades in is made visible when the fade starts, and the
 * view takes its final visibility when the fade ends.
 */
public final class FadeVisibilityListener extends AnimatorListenerAdapter {
    public final View target;
    public final int visibility;
    public final boolean show;

    public FadeVisibilityListener(View view, int visibility, boolean show) {
        this.target = view;
        this.visibility = visibility;
        this.show = show;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        if (show) {
            target.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Applied in both directions; the view's alpha is left as the animation ended it.
        target.setVisibility(visibility);
    }
}
