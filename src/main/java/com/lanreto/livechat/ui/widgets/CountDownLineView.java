/*
 * Draws a bar whose filled width follows an animator running from 1 to 0. The update listener
 * stores each value in progress and redraws, and onDraw scales the width by that value. start
 * resets the colour and progress; stop cancels and leaves the line where it stopped.
 */
package com.lanreto.livechat.ui.widgets;

import android.graphics.Paint;
import android.graphics.Color;
import android.graphics.Canvas;
import android.animation.ValueAnimator;
import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A line that shrinks as a count-down runs.
 */
public class CountDownLineView extends View {

    public CountDownLineView(Context context) {
        super(context);
    }

    public CountDownLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
    private float progress = 1f;

    {
        // Runs after the field initializers, so paint and animator already exist, and it applies
        // to every constructor.
        paint.setColor(Color.WHITE);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    /** The line turns red (the count-down is nearly over). */
    public void showRed() {
        paint.setColor(Color.RED);
        invalidate();
    }

    /** The listener hears the count-down's start and end. */
    public void setListener(Animator.AnimatorListener listener) {
        // removeAllListeners drops only start and end listeners, so the progress update listener
        // added above stays.
        animator.removeAllListeners();
        if (listener != null) {
            animator.addListener(listener);
        }
    }

    public CountDownLineView setDuration(long duration) {
        // Returns this so calls can be chained, e.g. setDuration(5000).start().
        animator.setDuration(duration);
        return this;
    }

    /** Runs the count-down from a full line. */
    public void start() {
        paint.setColor(Color.WHITE);
        progress = 1f;
        animator.start();
    }

    public void stop() {
        animator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A width of 300 at progress 0.4 fills 120 pixels from the left.
        canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
    }
}
