/*
 * At animation end, sets the view GONE and restores alpha to 1, so a later plain
 * setVisibility(VISIBLE) shows it opaque; then clears all of the animator's listeners.
 */
package com.lanreto.livechat.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideViewListener extends AnimatorListenerAdapter {
    public final View target;

    public HideViewListener(View view) {
        this.target = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        View view = this.target;
        view.setVisibility(View.GONE);
        view.setAlpha(1.0f);
        animator.removeAllListeners();
    }
}
