/*
 * A floating entry button that the user drags around the screen, taps to click, and that snaps to
 * the nearer side edge on release, with a pulsing highlight drawn over its image. onTouchEvent
 * moves the view through the overridden setX and setY, and each of those calls reports the new
 * position to an optional TranslationListener. startBreathingLight runs two animators together:
 * one fades the mask alpha in and out, and the other only forces redraws so that the new alpha
 * reaches onDraw. When the view leaves the window, both animators are cancelled and lose their
 * listeners.
 */
package com.lanreto.livechat.module.activities.view;

import androidx.core.content.res.ResourcesCompat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.UIHelper;

public class ChatEntryView extends AppCompatImageView {

    /**
     * Receives the view's current x and y after every setX or setY call, so one drag step fires it
     * twice, the first time with the old y.
     */
    public interface TranslationListener {
        void onPositionChanged(float x, float y);
    }

    /**
     * Touch state captured on ACTION_DOWN: the touch offset inside the view, the raw screen
     * position and the time. These are used later to keep the grab point under the finger and to
     * tell a tap from a drag.
     */
    long mClickTime;
    float mInnerX;
    float mInnerY;
    float mRawX;
    float mRawY;
    private ValueAnimator invalidateAnimator;
    private TranslationListener listener;
    private Rect broomRect;
    /**
     * Current mask opacity, 0 to 255; at 0 drawMask draws nothing.
     */
    private int maskAlpha;
    private Drawable maskDrawable;
    private ValueAnimator valueAnimatorAlpha;
    private int bottomMargin;
    /**
     * Status bar height in pixels. It is the top limit for drags, and it is also subtracted from
     * the raw y when fitSystemWindow is true.
     */
    int statusBarHeight;
    private boolean fitSystemWindow;

    public ChatEntryView(Context context) {
        this(context, null);
    }

    public ChatEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.listener = null;
        this.maskAlpha = 0;
        this.bottomMargin = 0;
        this.fitSystemWindow = false;
        this.statusBarHeight = UIHelper.getStatusBarHeight(MiApp.instance);
        init();
    }

    /**
     * Static entry points for the shared update listener classes, which cannot reach the private
     * handlers directly.
     */
    public static void onInitUpdate(ChatEntryView view, ValueAnimator animator) {
        view.handleInvalidateUpdate(animator);
    }

    public static void onBreathingUpdate(ChatEntryView view, ValueAnimator animator) {
        view.handleBreathingUpdate(animator);
    }

    private void drawMask(Canvas canvas) {
        if (this.maskAlpha <= 0) {
            return;
        }
        canvas.save();
        if (this.maskDrawable != null) {
            this.maskDrawable.setAlpha(this.maskAlpha);
            this.maskDrawable.draw(canvas);
        }
        canvas.restore();
    }

    // Snaps to the nearer horizontal screen edge.
    private float getAutoX(float f) {
        // The threshold is half the screen minus half the view, so the view's centre decides the
        // side. With a 1080 px screen and a 200 px view, x 300 snaps to 0 and x 500 snaps to 880.
        if (f < ((float) (UIHelper.getScreenWidth(getContext()) / 2 - (getWidth() / 2)))) {
            return 0.0f;
        }
        return (float) (UIHelper.getScreenWidth(getContext()) - getWidth());
    }

    private void init() {
        // Redraw ticker whose values are ignored. It repeats forever, and each frame only posts an
        // invalidate, which is what makes new maskAlpha values visible.
        this.invalidateAnimator = ValueAnimator.ofInt(0, 600);
        this.invalidateAnimator.addUpdateListener(new EntryReplayUpdateListener(0, this));
        this.invalidateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.invalidateAnimator.setRepeatMode(ValueAnimator.RESTART);
        this.invalidateAnimator.setDuration(10000);
        initMask();
    }

    private void initMask() {
        Resources resources = getResources();
        Resources.Theme theme = getContext().getTheme();
        this.maskDrawable = ResourcesCompat.getDrawable(resources, R.drawable.entry_light_mark, theme);
        this.broomRect = new Rect();
    }

    private void handleInvalidateUpdate(ValueAnimator valueAnimator) {
        postInvalidate();
    }

    private void handleBreathingUpdate(ValueAnimator valueAnimator) {
        // Only stores the alpha; the redraw comes from invalidateAnimator, so while the ticker is
        // paused the mask on screen does not change.
        this.maskAlpha = ((Integer) valueAnimator.getAnimatedValue()).intValue();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With the drawable gone, drawMask and onSizeChanged skip it from now on.
        this.maskDrawable = null;
        if (this.invalidateAnimator != null) {
            this.invalidateAnimator.cancel();
            this.invalidateAnimator.removeAllListeners();
            this.invalidateAnimator.removeAllUpdateListeners();
        }
        if (this.valueAnimatorAlpha != null) {
            this.valueAnimatorAlpha.cancel();
            this.valueAnimatorAlpha.removeAllListeners();
            this.valueAnimatorAlpha.removeAllUpdateListeners();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMask(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The mask covers the whole view and is resized along with it.
        this.broomRect.left = 0;
        this.broomRect.top = 0;
        this.broomRect.right = w;
        this.broomRect.bottom = h;
        if (this.maskDrawable != null) {
            this.maskDrawable.setBounds(this.broomRect);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN :
                this.mInnerX = event.getX();
                this.mInnerY = event.getY();
                this.mClickTime = System.currentTimeMillis();
                this.mRawX = event.getRawX();
                this.mRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE :
                // Keeps the first-touched point under the finger: raw finger position minus the
                // offset inside the view.
                int rawX = (int) (event.getRawX() - this.mInnerX);
                int rawY = (int) ((event.getRawY() - this.mInnerY) - (this.fitSystemWindow ? (float) this.statusBarHeight : 0.0f));
                // Lowest allowed y is the screen height including the status bar, minus the view
                // height and bottomMargin. With 2400, 200 and 100 the limit is 2100, and y is
                // clamped between statusBarHeight and that limit. getContext() must be an Activity
                // for this cast.
                int screenHeight = (UIHelper.getScreenHeightWithStatusBar((Activity) getContext()) - getHeight()) - this.bottomMargin;
                if (rawY < this.statusBarHeight) {
                    rawY = this.statusBarHeight;
                } else if (rawY > screenHeight) {
                    rawY = screenHeight;
                }

                setX((float) rawX);
                setY((float) rawY);
                break;
            case MotionEvent.ACTION_UP :
                // A tap lasts under 500 ms and moves less than 50 px on each axis; anything else
                // counts as a drag and fires no click. Either way, x then jumps to an edge with no
                // animation.
                if (System.currentTimeMillis() - this.mClickTime < 500 && Math.abs(event.getRawX() - this.mRawX) < 50.0f && Math.abs(event.getRawY() - this.mRawY) < 50.0f) {
                    performClick();
                }
                setX(getAutoX(getX()));
                break;
        }
        // Consuming every event keeps the MOVE and UP events coming to this view after DOWN.
        return true;
    }

    /**
     * Space kept free above the bottom of the screen while dragging.
     */
    public void setBottoMovemMargin(int bottoMovemMargin) {
        this.bottomMargin = bottoMovemMargin;
    }

    public void setFitSystemWindow(boolean fitSystemWindow) {
        this.fitSystemWindow = fitSystemWindow;
    }

    public void setTranslationListener(TranslationListener translationListener) {
        this.listener = translationListener;
    }

    @Override
    public void setX(float x) {
        super.setX(x);
        if (this.listener != null) {
            this.listener.onPositionChanged(getX(), getY());
        }
    }

    @Override
    public void setY(float y) {
        super.setY(y);
        if (this.listener != null) {
            this.listener.onPositionChanged(getX(), getY());
        }
    }

    public void startBreathingLight() {
        // Within each 2 s run, alpha goes from 0 to 255 and back. A repeat count of 4 gives five
        // pulses, then onAnimationEnd starts the sequence again after a 5 s delay, so the cycle
        // does not stop on its own.
        this.valueAnimatorAlpha = ValueAnimator.ofInt(0, 255, 0);
        this.valueAnimatorAlpha.addUpdateListener(new ViewDispatchUpdateListener(0, this));
        this.valueAnimatorAlpha.setDuration(2000);
        this.valueAnimatorAlpha.setRepeatMode(ValueAnimator.RESTART);
        this.valueAnimatorAlpha.setRepeatCount(4);
        this.valueAnimatorAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
                // Removing the listeners here stops this adapter from restarting the pulse when
                // the animator is cancelled.
                animator.removeAllListeners();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Redraws pause between rounds, while the mask sits at alpha 0, and resume in
                // onAnimationStart.
                invalidateAnimator.pause();
                valueAnimatorAlpha.setStartDelay(5000);
                valueAnimatorAlpha.start();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                super.onAnimationRepeat(animator);
            }

            @Override
            public void onAnimationStart(Animator animator) {
                invalidateAnimator.resume();
            }
        });
        this.valueAnimatorAlpha.start();
        // Both animators start together, so the ticker keeps invalidating while the alpha changes.
        this.invalidateAnimator.start();
    }
}
