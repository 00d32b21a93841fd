/*
 * Writes the animator's current value to one view's translationY on each frame; slideTranslation
 * uses it, and the animator must produce Float values.
 */
package com.lanreto.livechat.utility;

import android.animation.ValueAnimator;
import android.view.View;

public final class TranslationYUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View target;

    public TranslationYUpdateListener(View view) {
        this.target = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float fFloatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.target.setTranslationY(fFloatValue);
    }
}
