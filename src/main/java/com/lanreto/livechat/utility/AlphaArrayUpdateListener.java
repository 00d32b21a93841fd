/*
 * Fades several views in step: on each frame the animator's current value becomes the alpha of
 * every view in the array.
 */
package com.lanreto.livechat.utility;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaArrayUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View[] views;

    public AlphaArrayUpdateListener(View[] viewArr) {
        this.views = viewArr;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Casts to Float, so the animator must be built with ofFloat.
        float fFloatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        for (View view : this.views) {
            view.setAlpha(fFloatValue);
        }
    }
}
