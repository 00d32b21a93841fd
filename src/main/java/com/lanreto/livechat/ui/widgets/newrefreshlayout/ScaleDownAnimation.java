/*
 * Scales the header view uniformly on both axes from 1 down to 0 as the interpolated time runs
 * from 0 to 1.
 */
package com.lanreto.livechat.ui.widgets.newrefreshlayout;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Shrinks the header view from full size to zero.
 */
public final class ScaleDownAnimation extends Animation {

    public final RefreshHeader header;

    public ScaleDownAnimation(RefreshHeader header) {
        this.header = header;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        // At interpolatedTime 0.25 the scale is 0.75. At the end it is 0, so nothing is drawn, but
        // the view keeps its layout space.
        float scale = 1f - interpolatedTime;
        header.view.setScaleX(scale);
        header.view.setScaleY(scale);
    }

}
