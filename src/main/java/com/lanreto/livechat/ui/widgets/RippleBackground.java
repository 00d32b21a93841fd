package com.lanreto.livechat.ui.widgets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A layout that draws ripples behind its content.
 */
public class RippleBackground extends RelativeLayout {

    public RippleBackground(Context context) {
        super(context);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private AnimatorSet rippleAnimator;

    /**
     * Starts the ripple: a ring grows from the centre to the full size while fading out, and
     * repeats until the view goes away. A second call while it runs does nothing.
     */
    public void startRippleAnimation() {
        if (rippleAnimator != null && rippleAnimator.isRunning()) {
            return;
        }
        View ring = new View(getContext());
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(0x40FFFFFF);
        ring.setBackground(shape);
        addView(ring, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ObjectAnimator grow = ObjectAnimator.ofPropertyValuesHolder(ring,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0f, 1.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0f, 1.0f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f));
        grow.setRepeatCount(ValueAnimator.INFINITE);
        grow.setDuration(3000L);
        rippleAnimator = new AnimatorSet();
        rippleAnimator.play(grow);
        rippleAnimator.start();
    }
}
