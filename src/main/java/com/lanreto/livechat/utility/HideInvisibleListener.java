/*
 * At animation end, makes the view INVISIBLE, so it keeps its layout space, and puts alpha back to
 * 1 so a later show is not transparent. It then removes every listener from the animator, so none
 * fires again if the animator is reused.
 */
package com.lanreto.livechat.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HideInvisibleListener extends AnimatorListenerAdapter {
    public final View target;

    public HideInvisibleListener(ConstraintLayout constraintLayout) {
        this.target = constraintLayout;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        View view = this.target;
        view.setVisibility(View.INVISIBLE);
        view.setAlpha(1.0f);
        animator.removeAllListeners();
    }
}
