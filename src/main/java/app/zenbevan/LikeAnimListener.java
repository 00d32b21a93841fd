/*
 * Drives the root layout and ringtone around an animation. At start ZenbeVanFragment's root layout
 * becomes visible so the animation can be seen. At end the loading animation starts playing and
 * the ringtone plays.
 */
package app.zenbevan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.live.util.LiveUtils;

public final class LikeAnimListener extends AnimatorListenerAdapter {
    public final ZenbeVanFragment fragment;

    public LikeAnimListener(ZenbeVanFragment zenbeVanFragment) {
        this.fragment = zenbeVanFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = ZenbeVanFragment.DEFAULT_STATE;
        this.fragment.binding.loadingAnimation.playAnimation();
        LiveUtils.playRingtone();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = ZenbeVanFragment.DEFAULT_STATE;
        this.fragment.binding.rootLayout.setVisibility(View.VISIBLE);
    }
}
