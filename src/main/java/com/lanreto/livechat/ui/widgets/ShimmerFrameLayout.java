package com.lanreto.livechat.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that shows a loading shimmer over its children.
 */
public class ShimmerFrameLayout extends FrameLayout {

    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ValueAnimator shimmer;

    /** Pulses the frame's alpha until stopShimmerAnimation. */
    public void startShimmerAnimation() {
        if (shimmer == null) {
            shimmer = ValueAnimator.ofFloat(1f, 0.4f);
            shimmer.setDuration(1000);
            shimmer.setRepeatMode(ValueAnimator.REVERSE);
            shimmer.setRepeatCount(ValueAnimator.INFINITE);
            shimmer.addUpdateListener(animation -> setAlpha((float) animation.getAnimatedValue()));
        }
        shimmer.start();
    }

    public void stopShimmerAnimation() {
        if (shimmer != null) {
            shimmer.cancel();
        }
        setAlpha(1f);
    }
}
