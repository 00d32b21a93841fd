/*
 * Scales the header view uniformly on both axes from 0 up to 1, the reverse of the scale-down
 * animation.
 */
package com.lanreto.livechat.ui.widgets.newrefreshlayout;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows the header view from zero to full size.
 */
public final class ScaleUpAnimation extends Animation {

    public final RefreshHeader header;

    public ScaleUpAnimation(RefreshHeader header) {
        this.header = header;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        // The interpolated time is used directly as the scale, so 0.5 gives half size. An
        // overshooting interpolator would push the scale above 1.
        header.view.setScaleX(interpolatedTime);
        header.view.setScaleY(interpolatedTime);
    }

}
