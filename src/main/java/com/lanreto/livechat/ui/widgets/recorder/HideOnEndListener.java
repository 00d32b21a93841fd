/*
 * Animator listener that sets the given view to GONE when an animation ends, so a fade to zero
 * alpha also takes the view out of layout.
 */
package com.lanreto.livechat.ui.widgets.recorder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideOnEndListener extends AnimatorListenerAdapter {
    public final View view;

    public HideOnEndListener(View view) {
        super();
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        view.setVisibility(View.GONE);
    }
}
