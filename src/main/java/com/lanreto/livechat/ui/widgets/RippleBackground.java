/*
 * Draws pulsing rings behind its children. initView removes any earlier rings and builds
 * RIPPLE_AMOUNT circle views at index 0, sized from the view's current size. It then puts them
 * into one AnimatorSet of infinitely repeating scale and fade animators with staggered start
 * delays. startRippleAnimation shows the rings and starts the set, building it first if needed;
 * stopRippleAnimation ends it. animationRunning keeps start and stop from acting twice.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import java.util.ArrayList;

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

    /** Rings drawn, how long one ring takes to grow and fade (ms), and how far it grows. */
    public static final int RIPPLE_AMOUNT = 4;
    public static final int RIPPLE_DURATION = 3000;
    public static final float RIPPLE_SCALE = 6.0f;

    /**
     * Read only in initView, so a colour set later applies after the next initView.
     */
    public int rippleColor = 0xFFFFFFFF;
    public final ArrayList<View> rippleViews = new ArrayList<>();
    public AnimatorSet animatorSet;
    public boolean animationRunning;

    public void setRippleColor(Integer color) {
        if (color != null) {
            rippleColor = color;
        }
    }

    /**
     * Builds the rings in the ripple colour, each one a circle the size of the view's smaller side
     * divided by the scale, and their staggered scale-and-fade animations. Rings from an earlier
     * call are replaced.
     */
    public void initView() {
        // Stopped first, so the old set does not keep running against rings that are removed.
        stopRippleAnimation();
        for (View view : rippleViews) {
            removeView(view);
        }
        rippleViews.clear();
        int side = Math.min(getWidth(), getHeight());
        // The ring diameter is the smaller side divided by the scale, so at full scale it reaches
        // that side: a 600 by 400 view gives radius 400 / 12 = 33, a 66 px ring that grows to 396
        // px. Before layout the side is 0, and a 32 dp radius is used instead, which is 64 px at
        // density 2.
        int radius = side > 0 ? (int) (side / (2 * RIPPLE_SCALE)) : (int) (32 * getResources().getDisplayMetrics().density);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(rippleColor);
        ArrayList<Animator> animators = new ArrayList<>();
        // 3000 / 4 = 750 ms, so the rings start at 0, 750, 1500 and 2250 ms; the start delay
        // applies only before the first cycle, so the stagger holds across repeats.
        int delay = RIPPLE_DURATION / RIPPLE_AMOUNT;
        for (int i = 0; i < RIPPLE_AMOUNT; i++) {
            View ring = new View(getContext()) {
                @Override
                protected void onDraw(Canvas canvas) {
                    // Uses the ring's own size, so the circle fills its square box.
                    float r = Math.min(getWidth(), getHeight()) / 2f;
                    canvas.drawCircle(r, r, r, paint);
                }
            };
            LayoutParams params = new LayoutParams(radius * 2, radius * 2);
            params.addRule(CENTER_IN_PARENT, TRUE);
            // Hidden until startRippleAnimation makes it visible.
            ring.setVisibility(INVISIBLE);
            // Index 0 puts each ring behind the existing children.
            addView(ring, 0, params);
            rippleViews.add(ring);
            animators.add(repeating(ObjectAnimator.ofFloat(ring, "ScaleX", 1.0f, RIPPLE_SCALE), i * delay));
            animators.add(repeating(ObjectAnimator.ofFloat(ring, "ScaleY", 1.0f, RIPPLE_SCALE), i * delay));
            animators.add(repeating(ObjectAnimator.ofFloat(ring, "Alpha", 1.0f, 0f), i * delay));
        }
        animatorSet = new AnimatorSet();
        // Setting the interpolator on the AnimatorSet passes it to every child animator.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(animators);
    }

    private static ObjectAnimator repeating(ObjectAnimator animator, long startDelay) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(startDelay);
        animator.setDuration(RIPPLE_DURATION);
        return animator;
    }

    /** Starts the rings (built first if initView has not run); does nothing while running. */
    public void startRippleAnimation() {
        if (animationRunning) {
            return;
        }
        if (animatorSet == null) {
            // Before layout this uses the 32 dp fallback radius; call initView after layout to
            // size the rings from the view.
            initView();
        }
        for (View view : rippleViews) {
            view.setVisibility(VISIBLE);
        }
        animatorSet.start();
        animationRunning = true;
    }

    public void stopRippleAnimation() {
        if (!animationRunning) {
            return;
        }
        // end jumps every animator to its end value, leaving the rings fully scaled and
        // transparent.
        animatorSet.end();
        animationRunning = false;
    }
}
