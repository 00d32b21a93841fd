/*
 * Turns a ConstraintLayout into a pressable button that scales and tints itself from its own touch
 * events. onTouch records the touch position, then starts a short press animation on down and a
 * springy release animation on up or cancel. Each animation runs scale and a background tint
 * together in an AnimatorSet kept in prevAnim, and each new start cancels that set first. The tint
 * always animates from curColor, so an interrupted animation resumes from the last applied color.
 * A click is delivered from the release set's end listener, and only for an up release whose last
 * touch point lies inside the view.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.StyleableAttrs;

public class BasicButtonLayout extends ConstraintLayout implements View.OnTouchListener {

    public BasicButtonLayout(Context context) {
        this(context, null);
    }

    public BasicButtonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 按钮缩放样式
     */
    public enum ScaleStyle {
        // 放大
        SCALE_MAX,
        // 缩小
        SCALE_MIN
    }

    /**
     * SCALE_MIN shrinks on press and tints the background; SCALE_MAX grows on press and skips the
     * press tint.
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
     * Most recently started press or release set; both start methods cancel it if it is still
     * running, so two sets never drive scale and tint at once.
     */
    protected Animator prevAnim;
    protected volatile boolean isInTouch = false;

    /**
     * View-local coordinates of the latest touch event, read later by the release end listener.
     */
    private float lastX, lastY;
    private int maskColor;
    /**
     * Tint currently on the background, 0 meaning none; every tint animation starts from it.
     */
    private int curColor = 0;

    public BasicButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.BasicButtonLayout);
        // Index 2 selects the style: 1, also the default, gives SCALE_MIN and any other value
        // gives SCALE_MAX; indexes 0 and 1 give the scale limits.
        int type = array.getInt(2, 1);
        ScaleStyle scaleStyle = type == 1 ? ScaleStyle.SCALE_MIN : ScaleStyle.SCALE_MAX;
        setStyle(scaleStyle);
        MAX_SCALE = array.getFloat(0, 1.1f);
        MIN_SCALE = array.getFloat(1, 0.9f);
        array.recycle();
        maskColor = getResources().getColor(R.color.mask_color);
        setOnTouchListener(this);
        // Deferred until after layout, so the width and height used for padding are known.
        post(() -> initPadding());
    }

    private void initPadding() {
        // Padding is half the growth at MAX_SCALE, e.g. width 200 at 1.1 gives (220 - 200) / 2 =
        // 10 px per side, truncated to int.
        int ph = (int) ((getWidth() * MAX_SCALE - getWidth()) / 2);
        int pv = (int) ((getHeight() * MAX_SCALE - getHeight()) / 2);
        setPadding(ph, pv, ph, pv);
    }

    /**
     * 动画执行过程中更新背景颜色滤镜
     */
    private void onActionDownUpdate(ValueAnimator valueAnimator) {
        // In SCALE_MAX the press leaves both curColor and the tint unchanged.
        if (style == ScaleStyle.SCALE_MAX) {
            return;
        }
        curColor = (int) valueAnimator.getAnimatedValue();
        Drawable backDrawable = getBackground();
        if (backDrawable != null) {
            // mutate() keeps the filter from reaching other drawables that share this background's
            // state.
            backDrawable.mutate().setColorFilter(curColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * 动画执行过程中更新背景颜色滤镜
     */
    private void onActionUpUpdate(ValueAnimator valueAnimator) {
        // Uses the animated packed ARGB int as the current tint.
        curColor = (int) valueAnimator.getAnimatedValue();
        Drawable backDrawable = getBackground();
        if (backDrawable != null) {
            backDrawable.mutate().setColorFilter(curColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * 动画结束时调用
     */
    public void onActionUpEnd() {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        lastX = event.getX();
        lastY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startActionDownAnimation();
                break;
            // Release runs the click variant and then, by falling through, the cancel variant;
            // each call first cancels a still-running previous set.
            case MotionEvent.ACTION_UP:
                startActionUpAnimation(true);
                // falls through
            case MotionEvent.ACTION_CANCEL:
                startActionUpAnimation(false);
                break;
        }
        // Consuming every event keeps the rest of the gesture here; moves only refresh lastX and
        // lastY.
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        Drawable backDrawable = getBackground();
        if (backDrawable != null) {
            // A 0 filter color is fully transparent, so SRC_ATOP leaves the background as drawn; a
            // disabled view shows maskColor.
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

        Animator scaleX = ObjectAnimator.ofFloat(this, "scaleX", getScaleX(), this.style == ScaleStyle.SCALE_MIN ?
                this.MIN_SCALE : MAX_SCALE);
        scaleX.setInterpolator(new SmoothStepInterpolator());
        Animator scaleY = ObjectAnimator.ofFloat(this, "scaleY", getScaleY(), this.style == ScaleStyle.SCALE_MIN ?
                this.MIN_SCALE : MAX_SCALE);
        scaleY.setInterpolator(new SmoothStepInterpolator());

        // Tint runs from the current color to maskColor, so a press during a release fade
        // continues from the partly faded color.
        ValueAnimator valueAnim = ArgbAnimator.ofArgb(curColor, maskColor);
        valueAnim.addUpdateListener(valueAnimator -> BasicButtonLayout.this.onActionDownUpdate(valueAnimator));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, valueAnim);
        // The set's duration overrides each child's, so scale and tint all run for 100 ms.
        animatorSet.setDuration(100);
        animatorSet.start();
        prevAnim = animatorSet;
    }

    /**
     * @param click true:点击结束
     *              false:点击取消
     */
    public void startActionUpAnimation(boolean click) {
        // Cancelling an AnimatorSet also calls its listeners' onAnimationEnd, so a cancelled click
        // set still reaches the click check.
        if (prevAnim != null && prevAnim.isRunning()) {
            prevAnim.cancel();
        }
        Animator scaleX = ObjectAnimator.ofFloat(this, "scaleX", getScaleX(), 1f);
        scaleX.setInterpolator(new ElasticInterpolator(0.2f));
        Animator scaleY = ObjectAnimator.ofFloat(this, "scaleY", getScaleY(), 1f);
        scaleY.setInterpolator(new ElasticInterpolator(0.2f));

        // Fades the tint to 0, fully transparent, which leaves the background unfiltered at the
        // end.
        ValueAnimator alphaAnim = ArgbAnimator.ofArgb(curColor, 0);
        alphaAnim.addUpdateListener(valueAnimator -> BasicButtonLayout.this.onActionUpUpdate(valueAnimator));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, alphaAnim);
        animatorSet.setDuration(500);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancel release gets no click and leaves isInTouch and onActionUpEnd untouched.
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
}
