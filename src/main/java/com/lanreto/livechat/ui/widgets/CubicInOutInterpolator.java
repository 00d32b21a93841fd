package com.lanreto.livechat.ui.widgets;

import android.view.animation.Interpolator;

/**
 * Cubic ease-in-out: 0 to 0, 0.5 to 0.5, 1 to 1, slow at both ends.
 */
public final class CubicInOutInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        // Below t = 0.5 gives 4t³, from there on (2t - 2)³ / 2 + 1; for t = 0.25 the result is 0.0625.
        return input < 0.5f ? 4.0f * input * input * input
                : (input * 2.0f - 2.0f) * (input * 2.0f - 2.0f) * (input * 2.0f - 2.0f) * 0.5f + 1.0f;
    }
}
