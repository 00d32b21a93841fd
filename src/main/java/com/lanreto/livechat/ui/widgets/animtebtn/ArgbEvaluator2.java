/*
 * Blends two packed ARGB colors for animators: each int is split into four 8-bit channels, and
 * each channel is mixed linearly by the fraction.
 */
package com.lanreto.livechat.ui.widgets.animtebtn;

import android.animation.TypeEvaluator;

public final class ArgbEvaluator2 implements TypeEvaluator {
    public static final ArgbEvaluator2 INSTANCE = new ArgbEvaluator2();

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int start = (Integer) startValue;
        int startA = start >> 24 & 0xff;
        int startR = start >> 16 & 0xff;
        int startG = start >> 8 & 0xff;
        int startB = start & 0xff;
        // For alpha 0x00 to 0x80 at fraction 0.5 the sum is 0 + 64 = 0x40; + binds before << and
        // << before |, so each sum is shifted into place and then OR-ed together.
        int end = (Integer) endValue;
        // interpolate each channel linearly, truncating toward zero
        return startA + (int) (((end >> 24 & 0xff) - startA) * fraction) << 24
                | startR + (int) (((end >> 16 & 0xff) - startR) * fraction) << 16
                | startG + (int) (((end >> 8 & 0xff) - startG) * fraction) << 8
                | startB + (int) (fraction * ((end & 0xff) - startB));
    }
}
