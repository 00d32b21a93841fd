package com.lanreto.livechat.ui.widgets;

import android.view.animation.Interpolator;

/**
 * Cubic ease-in-out: 0 to 0, 0.5 to 0.5, 1 to 1, slow at both ends.
 */
public final class CubicInOutInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        // With x = 2t - 1, gives (x³ + 1) / 2; for t = 0.25, x = -0.5 and the result is 0.4375.
        return ((input * 2.0f - 1.0f) * (input * 2.0f - 1.0f) * (input * 2.0f - 1.0f) + 1.0f) * 0.5f;
    }
}
