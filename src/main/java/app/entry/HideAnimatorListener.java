/*
 * Ends a fade-out by setting the faded container GONE, whether the animator set finishes or is
 * cancelled, and removes every listener from the set.
 */
package app.entry;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class HideAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatorSet animatorSet;
    public final ViewGroup layout;

    public HideAnimatorListener(AnimatorSet animatorSet, FrameLayout frameLayout) {
        super();
        this.animatorSet = animatorSet;
        layout = frameLayout;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationEnd(animator);
        // Listeners are removed from the stored set, the one this listener was added to, rather
        // than from the passed animator.
        animatorSet.removeAllListeners();
        layout.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        animatorSet.removeAllListeners();
        layout.setVisibility(View.GONE);
    }
}
