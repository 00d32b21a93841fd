/*
 * Eases progress with the smoothstep cubic 3t² − 2t³, flat at both ends; 0.5 maps to 0.5.
 */
package com.lanreto.livechat.ui.widgets.animtebtn;

import android.view.animation.Interpolator;

public final class SmoothStepInterpolator implements Interpolator {

    public float getInterpolation(float input) {
        return input * input * (3 - input * 2);
    }

}
