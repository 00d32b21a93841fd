/*
 * Damped elastic ease-out: a sine whose period equals amplitude, shrinking as 2^(-10t), swings
 * around 1; t=0 maps to 0, and amplitude 0.2 gives about 0.999 at t=1.
 */
package com.lanreto.livechat.ui.widgets.animtebtn;

import android.view.animation.Interpolator;

public final class ElasticInterpolator implements Interpolator {

    public final float amplitude;

    public ElasticInterpolator(float amplitude) {
        this.amplitude = amplitude;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.pow(2, -10 * input) * Math.sin((input - amplitude / 4) * Math.PI * 2 / amplitude) + 1);
    }

}
