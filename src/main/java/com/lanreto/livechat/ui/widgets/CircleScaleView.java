/*
 * Pulses its own scale. Each start builds a new one-off animator that grows the view to 1.5 times
 * its size and back, and attaches whatever listener is set at that moment.
 */
package com.lanreto.livechat.ui.widgets;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle that grows and shrinks.
 */
public class CircleScaleView extends View {

    public CircleScaleView(Context context) {
        super(context);
    }

    public CircleScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Animator.AnimatorListener listener;

    public void setListener(Animator.AnimatorListener listener) {
        this.listener = listener;
    }

    /**
     * One grow-and-shrink pass; the listener hears when it ends.
     */
    public void start() {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.5f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.5f, 1.0f));
        // The keyframes are evenly spaced, so the 1.5 peak falls halfway, at 750 ms.
        animator.setDuration(1500);
        // A new animator is made on each call, so calling start while one runs begins a second
        // pass alongside it.
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
