/*
 * Copies the animator's current value to one view's alpha on each frame; fadeAlphaTo attaches it.
 */
package com.lanreto.livechat.utility;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View target;

    public AlphaUpdateListener(View view) {
        this.target = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Needs a float animator; any other value type fails the Float cast.
        float fFloatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.target.setAlpha(fFloatValue);
    }
}
