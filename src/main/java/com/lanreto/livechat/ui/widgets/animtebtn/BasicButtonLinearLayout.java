/*
 * Gives a LinearLayout the same press-and-release button behavior as BasicButtonLayout, with its
 * own ScaleStyle enum. Touch events drive a 100 ms press set and a 500 ms elastic release set,
 * each animating scaleX, scaleY and a background tint. prevAnim holds the latest set and is
 * cancelled before the next begins. curColor carries the tint across interrupted animations, and
 * lastX and lastY let the release listener decide whether to click. Two static helpers forward to
 * the private tint update handlers.
 */
package com.lanreto.livechat.ui.widgets.animtebtn;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.StyleableAttrs;

public class BasicButtonLinearLayout extends LinearLayout implements View.OnTouchListener {

    public BasicButtonLinearLayout(Context context) {
        this(context, null);
    }

    public BasicButtonLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * SCALE_MAX grows the view on press, SCALE_MIN shrinks it.
     */
    public enum ScaleStyle {
        SCALE_MAX,
        SCALE_MIN
    }

    /**
     * Only SCALE_MIN applies the press tint; SCALE_MAX changes scale alone while pressed.
     */
    private ScaleStyle style = ScaleStyle.SCALE_MIN;

    /**
     * 最大放大的尺寸
     */
    private float MAX_SCALE;
    /**
     * 最小缩小的尺寸
     */
    private float MIN_SCALE;

    /**
     * Latest press or release set; the next start cancels it if it is still running.
     */
    protected Animator prevAnim;
    /**
     * Becomes true on press and false only after a click release finishes.
     */
    protected volatile boolean isInTouch = false;

    private float lastX, lastY;
    private int maskColor;
    /**
     * Last applied tint, 0 for none, and the start value of the next tint animation.
     */
    private int curColor = 0;

    public BasicButtonLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.BasicButtonLayout);
        // Reads the same styleable array as BasicButtonLayout: index 2 is style (default 1,
        // SCALE_MIN), 0 the max scale, 1 the min scale.
        int type = array.getInt(2, 1);
        ScaleStyle scaleStyle = type == 1 ? ScaleStyle.SCALE_MIN : ScaleStyle.SCALE_MAX;
        setStyle(scaleStyle);
        MAX_SCALE = array.getFloat(0, 1.1f);
        MIN_SCALE = array.getFloat(1, 0.9f);
        array.recycle();
        maskColor = getResources().getColor(R.color.mask_color);
        setOnTouchListener(this);
        // Runs after layout, once getWidth and getHeight hold real sizes.
        post(this::initPadding);
    }

    private void initPadding() {
        // Reserves half the MAX_SCALE growth, e.g. height 100 at 1.1 gives (110 - 100) / 2 = 5 px
        // top and bottom.
        int ph = (int) ((getWidth() * MAX_SCALE - getWidth()) / 2);
        int pv = (int) ((getHeight() * MAX_SCALE - getHeight()) / 2);
        setPadding(ph, pv, ph, pv);
    }

    private void onActionDownUpdate(ValueAnimator valueAnimator) {
        // Growing buttons keep their tint and curColor as they are during the press.
        if (style == ScaleStyle.SCALE_MAX) {
            return;
        }
        curColor = (int) valueAnimator.getAnimatedValue();
        Drawable backDrawable = getBackground();
        if (backDrawable != null) {
            // Mutating first limits the filter to this drawable instance.
            backDrawable.mutate().setColorFilter(curColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    private void onActionUpUpdate(ValueAnimator valueAnimator) {
        // Uses the animated packed ARGB int as the current tint.
        curColor = (int) valueAnimator.getAnimatedValue();
        Drawable backDrawable = getBackground();
        if (backDrawable != null) {
            backDrawable.mutate().setColorFilter(curColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public void onActionUpEnd() {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        lastX = event.getX();
        lastY = event.getY();
        // Down presses; up fires the click variant and falls into the cancel variant, each
        // cancelling a running set before starting its own.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startActionDownAnimation();
                break;
            case MotionEvent.ACTION_UP:
                startActionUpAnimation(true);
                // falls through
            case MotionEvent.ACTION_CANCEL:
                startActionUpAnimation(false);
                break;
        }
        // Returning true claims the whole gesture, so up and cancel arrive here too.
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        Drawable backDrawable = getBackground();
        if (backDrawable != null) {
            // Enabled clears the tint with a transparent 0 color; disabled overlays maskColor.
            backDrawable.mutate().setColorFilter(enabled ? 0 : maskColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public void setStyle(ScaleStyle style) {
        this.style = style;
    }

    public void startActionDownAnimation() {
        if (prevAnim != null && prevAnim.isRunning()) {
            prevAnim.cancel();
        }
        isInTouch = true;

        // Target scale is MIN_SCALE for SCALE_MIN, otherwise MAX_SCALE, always starting from the
        // current scale.
        Animator scaleX = ObjectAnimator.ofFloat(this, "scaleX", getScaleX(), this.style == ScaleStyle.SCALE_MIN ?
                this.MIN_SCALE : MAX_SCALE);
        scaleX.setInterpolator(new SmoothStepInterpolator());
        Animator scaleY = ObjectAnimator.ofFloat(this, "scaleY", getScaleY(), this.style == ScaleStyle.SCALE_MIN ?
                this.MIN_SCALE : MAX_SCALE);
        scaleY.setInterpolator(new SmoothStepInterpolator());

        ValueAnimator valueAnim = ArgbAnimator.ofArgb(curColor, maskColor);
        // The lambda's this is the layout, so the update reaches its private handler.
        valueAnim.addUpdateListener(valueAnimator -> this.onActionDownUpdate(valueAnimator));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, valueAnim);
        // One duration for the set applies to all three animations.
        animatorSet.setDuration(100);
        animatorSet.start();
        prevAnim = animatorSet;
    }

    /**
     * @param click true:点击结束
     *              false:点击取消
     */
    public void startActionUpAnimation(boolean click) {
        if (prevAnim != null && prevAnim.isRunning()) {
            prevAnim.cancel();
        }
        // Scale returns to 1 with the elastic overshoot, starting wherever the press left it.
        Animator scaleX = ObjectAnimator.ofFloat(this, "scaleX", getScaleX(), 1f);
        scaleX.setInterpolator(new ElasticInterpolator(0.2f));
        Animator scaleY = ObjectAnimator.ofFloat(this, "scaleY", getScaleY(), 1f);
        scaleY.setInterpolator(new ElasticInterpolator(0.2f));

        // Tint fades from curColor to 0; a cancelled AnimatorSet still delivers onAnimationEnd to
        // the listener below.
        ValueAnimator alphaAnim = ArgbAnimator.ofArgb(curColor, 0);
        alphaAnim.addUpdateListener(valueAnimator -> this.onActionUpUpdate(valueAnimator));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, alphaAnim);
        animatorSet.setDuration(500);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the click variant checks bounds, clears isInTouch and calls onActionUpEnd.
                if (!click)
                    return;
                // 在view范围内放开事件才触发点击
                if (lastX >= 0 && lastX <= getWidth() && lastY >= 0 && lastY <= getHeight()) {
                    callOnClick();
                }
                isInTouch = false;
                onActionUpEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
        prevAnim = animatorSet;
    }

    /** Press and release animation steps routed through a shared update listener. */
    public static void invokeActionDownUpdate(BasicButtonLinearLayout view, ValueAnimator valueAnimator) {
        // Lets code outside the class push an animator value into the press tint handler, subject
        // to its SCALE_MAX early return.
        view.onActionDownUpdate(valueAnimator);
    }

    /**
     * Applies the animator's ARGB value as the release tint and stores it in curColor.
     */
    public static void invokeActionUpUpdate(BasicButtonLinearLayout view, ValueAnimator valueAnimator) {
        view.onActionUpUpdate(valueAnimator);
    }
}
