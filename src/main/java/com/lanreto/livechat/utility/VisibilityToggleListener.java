/*
 * Shows or hides a group of views around one animation: with hideOnEnd false all views become
 * VISIBLE at start, and with true all become GONE at end. The other callback leaves the views
 * alone.
 */
package com.lanreto.livechat.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityToggleListener extends AnimatorListenerAdapter {
    public final boolean hideOnEnd;
    public final View[] views;

    public VisibilityToggleListener(boolean z, View[] viewArr) {
        this.hideOnEnd = z;
        this.views = viewArr;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (this.hideOnEnd) {
            for (View view : this.views) {
                view.setVisibility(View.GONE);
            }
        }
        // Runs whether or not the views were hidden, so after the first end the start callback no
        // longer fires if the animator is restarted.
        animator.removeAllListeners();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        if (this.hideOnEnd) {
            return;
        }
        for (View view : this.views) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
