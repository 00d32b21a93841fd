/*
 * Linearly interpolates an integer offset between two values on each animation frame and writes it
 * into the header's target state. It does not move the header view itself.
 */
package com.lanreto.livechat.ui.widgets.newrefreshlayout;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves the header's target offset from {@code fromOffset} to {@code toOffset}.
 */
public final class HeaderOffsetAnimation extends Animation {

    public final RefreshHeader header;
    public final int fromOffset;
    public final int toOffset;

    public HeaderOffsetAnimation(RefreshHeader header, int from, int to) {
        this.header = header;
        this.fromOffset = from;
        this.toOffset = to;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        // The cast truncates toward zero. For example, from 0 to 100 at interpolatedTime 0.255
        // gives 25.5, which is stored as 25.
        int targetOffset = (int) (fromOffset + (toOffset - fromOffset) * interpolatedTime);
        header.state.target.offset = targetOffset;
    }

}
