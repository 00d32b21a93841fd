/*
 * Builds a ValueAnimator over packed ARGB ints that blends each color channel through
 * ArgbEvaluator2 rather than interpolating the raw integers.
 */
package com.lanreto.livechat.ui.widgets.animtebtn;

import android.animation.ValueAnimator;

public final class ArgbAnimator extends ValueAnimator {

    public static ValueAnimator ofArgb(int... values) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setIntValues(values);
        valueAnimator.setEvaluator(ArgbEvaluator2.INSTANCE);
        return valueAnimator;
    }
}
