/*
 * Shows ZenbeVanFragment's bottom container when the animation starts, so it is visible during the
 * animation rather than only after it. End and cancel keep the adapter's empty defaults.
 */
package app.zenbevan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;


public final class HeartAnimListener extends AnimatorListenerAdapter {
    public final ZenbeVanFragment fragment;

    public HeartAnimListener(ZenbeVanFragment zenbeVanFragment) {
        this.fragment = zenbeVanFragment;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = ZenbeVanFragment.DEFAULT_STATE;
        this.fragment.binding.bottomContainer.setVisibility(View.VISIBLE);
    }
}
