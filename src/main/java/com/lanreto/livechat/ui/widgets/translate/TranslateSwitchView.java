/*
 * Draws an animated translation toggle from three bitmaps: a rotating ring, an off icon that
 * fades, and an on icon revealed left to right through a masked layer. onSizeChanged computes all
 * geometry from the view size and enables onChecked, which until then only records the requested
 * state. A toggle cancels any running animator, then either snaps to the final state or runs a
 * ValueAnimator whose update listener writes the alpha, mask edge and angle fields that onDraw
 * reads. When the animation ends, setActivate or setDeactivate fixes the final values and
 * progress.
 */
package com.lanreto.livechat.ui.widgets.translate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.EventParamHelpers;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.utility.DimensionUtils;

public class TranslateSwitchView extends View {

    /**
     * Animation length in milliseconds for both directions.
     */
    private final int SWITCH_DURATION = 400;
    private Bitmap translateBitmap;
    private Rect translateBitmapRect;
    private Bitmap circleBitmap;
    private Rect circleBitmapRect;
    private Bitmap tickerBitmap;
    private Rect tickerBitmapRect;
    private int width = 0, height = 0, centerX, centerY;
    private float circleRotateAngle = 0f;
    private RectF drawContentRectF;
    private RectF drawCircleRectF;
    private RectF xfermodeRectF;
    private Paint transitionPaint;
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    private ValueAnimator switchAnimator;
    /**
     * Alpha of the off icon; at 0 drawTranslate skips drawing it entirely.
     */
    private int translateOffAlpha = 0;

    private boolean active = false;
    private boolean isSizeChanged = false;
    /**
     * Changes only when an animation settles, so a reversed toggle starts from the last settled
     * value, not the mid-animation one.
     */
    private volatile float progress = 0f;
    /**
     * Gap between the content rect and the reveal mask, 1dp converted to pixels.
     */
    private int xferPadding = DimensionUtils.dpToPx(1);

    public TranslateSwitchView(Context context) {
        super(context);
        init();
    }

    public TranslateSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TranslateSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void cancelAnim() {
        // Listeners are removed before cancel because cancel fires onAnimationEnd, which would
        // otherwise snap to the end state of the animation being abandoned.
        if (switchAnimator != null && switchAnimator.isRunning()) {
            switchAnimator.removeAllUpdateListeners();
            switchAnimator.removeAllListeners();
            switchAnimator.cancel();
        }
    }

    private void drawArrowCircle(Canvas canvas) {
        canvas.save();
        // Moving the origin to the center lets the ring rotate about its middle; drawCircleRectF
        // is centered on the origin for this reason.
        canvas.translate(centerX, centerY);
        canvas.rotate(circleRotateAngle);
        canvas.drawBitmap(circleBitmap, circleBitmapRect, drawCircleRectF, transitionPaint);
        canvas.restore();
    }

    private void drawTicker(Canvas canvas) {
        canvas.save();
        // The ticker bitmap is only drawn where it overlaps the growing xfermode rect
        int layerId = canvas.saveLayer(0, 0, getWidth(), getHeight(), transitionPaint);
        canvas.drawRect(xfermodeRectF, transitionPaint);
        transitionPaint.setXfermode(xfermode);
        canvas.drawBitmap(tickerBitmap, tickerBitmapRect, drawContentRectF, transitionPaint);
        // The paint is shared, so the mode is cleared before the ring and off icon are drawn next
        // frame.
        transitionPaint.setXfermode(null);
        canvas.restoreToCount(layerId);
        canvas.restore();
    }

    private void drawTranslate(Canvas canvas) {
        if (translateOffAlpha == 0) return;
        transitionPaint.setAlpha(translateOffAlpha);
        canvas.drawBitmap(translateBitmap, translateBitmapRect, drawContentRectF, transitionPaint);
        // Restored because the shared paint also draws the ring and the mask at full opacity.
        transitionPaint.setAlpha(255);
    }

    /**
     * Bitmaps load first; geometry waits for onSizeChanged because it depends on the view size.
     */
    private void init() {
        initBitmap();
        initPaint();
        initParam();
    }

    private void initBitmap() {
        tickerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_messages_translation_on);
        tickerBitmapRect = new Rect(0, 0, tickerBitmap.getWidth(), tickerBitmap.getHeight());

        circleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_messages_translation);
        circleBitmapRect = new Rect(0, 0, circleBitmap.getWidth(), circleBitmap.getHeight());

        translateBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_messages_translation_off);
        translateBitmapRect = new Rect(0, 0, translateBitmap.getWidth(), translateBitmap.getHeight());
    }

    private void initPaint() {
        transitionPaint = new Paint();
        transitionPaint.setColor(Color.WHITE);
        transitionPaint.setAntiAlias(true);
    }

    private void initParam() {
        circleRotateAngle = 0f;
        xfermodeRectF = new RectF(0, 0, 0, 0);
    }

    private void onActivate(boolean animate) {
        cancelAnim();
        if (animate) {
            // Mask left edge and full-width right edge, both inset by 10% of the width plus the
            // padding; for width 100 with 1px padding they are 11 and 89.
            final float xferStart = centerX * 0.2f + xferPadding;
            final float xferEnd = width - centerX * 0.2f - xferPadding;
            // Folds the current angle into [0,180): from rest, 0 gives 0, so the ring turns 180
            // degrees; from -90 it gives 90, so it sweeps 270.
            final float drawAngleInit = ((180f - (circleRotateAngle % 180f))) % 180f;
            switchAnimator = ValueAnimator.ofFloat(progress, 1f);
            switchAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            switchAnimator.setDuration(SWITCH_DURATION);
            switchAnimator.addUpdateListener((animation) -> {
                float value = (float) animation.getAnimatedValue();
                float oppositeStartRatioMax = 1.4f;
                // The 1.4 factor makes the off icon vanish before the end: value 0.5 gives
                // 255*0.3=76, and from about 0.714 on the result is negative and clamped to 0.
                int calculateAlpha = (int) (255 * (1f - oppositeStartRatioMax * value));
                this.translateOffAlpha = Math.max(calculateAlpha, 0);
                this.xfermodeRectF.right = EventParamHelpers.lerp(xferEnd, xferStart, value, xferStart);
                // Negative angle turns the ring counter-clockwise; at value 1 from rest it reaches
                // -180 before setActivate resets it to 0.
                this.circleRotateAngle = (-((value * (drawAngleInit + 180f)) % 360f));
                postInvalidate();
            });
            switchAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Writes exact final values so the last frame does not depend on the last
                    // animated value.
                    setActivate();
                    postInvalidate();
                }
            });
            switchAnimator.start();
        } else {
            setActivate();
            postInvalidate();
        }
    }

    private void onDeactivate(boolean animate) {
        cancelAnim();
        if (animate) {
            final float xferStart = centerX * 0.2f + xferPadding;
            final float xferEnd = width - centerX * 0.2f - xferPadding;
            final float drawAngleInit = ((180f - (circleRotateAngle % 180f))) % 180f;
            // Runs progress down to 0, so the listener sees values falling rather than rising.
            switchAnimator = ValueAnimator.ofFloat(progress, 0f);
            switchAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            switchAnimator.setDuration(SWITCH_DURATION);
            switchAnimator.addUpdateListener((animation) -> {
                float value = (float) animation.getAnimatedValue();
                float oppositeStartRatioMax = 1.4f;
                int calculateAlpha = (int) (255 * (1f - oppositeStartRatioMax * value));
                this.translateOffAlpha = Math.max(calculateAlpha, 0);
                this.xfermodeRectF.right = EventParamHelpers.lerp(xferEnd, xferStart, value, xferStart);
                // Uses 1-value so the angle grows as value falls; from rest it ends at -180 before
                // setDeactivate zeroes it.
                this.circleRotateAngle = (-(((1f - value) * (drawAngleInit + 180f)) % 360f));
                postInvalidate();
            });
            switchAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setDeactivate();
                    postInvalidate();
                }
            });
            switchAnimator.start();
        } else {
            setDeactivate();
            postInvalidate();
        }
    }

    /**
     * Called on detach so a running animator stops updating a view that is no longer in a window.
     */
    private void reset() {
        circleRotateAngle = 0f;
        cancelAnim();
    }

    private void setActivate() {
        // Mask spans the full content rect, so the whole on icon shows.
        this.xfermodeRectF = new RectF(0.2f * centerX + xferPadding, 0.2f * centerY + xferPadding, width - 0.2f * centerX - xferPadding, height - 0.2f * centerY - xferPadding);
        this.translateOffAlpha = 0;
        this.circleRotateAngle = 0f;
        this.progress = 1f;
    }

    private void setDeactivate() {
        // Left and right are equal, a zero-width mask, so no part of the on icon shows while the
        // off icon is fully opaque.
        this.xfermodeRectF = new RectF(0.2f * centerX + xferPadding, 0.2f * centerY + xferPadding, 0.2f * centerX + xferPadding, height - 0.2f * centerY - xferPadding);
        this.translateOffAlpha = 255;
        this.progress = 0f;
        this.circleRotateAngle = 0f;
    }

    /**
     * Swaps in the video icon set; the same content rect scales them, and no redraw is requested,
     * so they appear on the next draw.
     */
    public void initBitmapForVideo() {
        tickerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_video_translation_on);
        tickerBitmapRect = new Rect(0, 0, tickerBitmap.getWidth(), tickerBitmap.getHeight());

        circleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_video_translation);
        circleBitmapRect = new Rect(0, 0, circleBitmap.getWidth(), circleBitmap.getHeight());

        translateBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_video_translation_off);
        translateBitmapRect = new Rect(0, 0, translateBitmap.getWidth(), translateBitmap.getHeight());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void onChecked(boolean checked, boolean animate) {
        this.active = checked;
        // Before the first size pass the geometry is unset; the stored flag is applied from
        // onSizeChanged.
        if (!isSizeChanged) return;
        if (checked) {
            onActivate(animate);
        } else {
            onDeactivate(animate);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reset();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Order matters: ring at the back, then the fading off icon, then the masked on icon on
        // top.
        super.onDraw(canvas);
        drawArrowCircle(canvas);
        drawTranslate(canvas);
        drawTicker(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        // Integer halves; 0.2 of a half is a 10% inset per side, e.g. width 200 gives content rect
        // 20 to 180.
        centerX = width / 2;
        centerY = height / 2;
        // Centered on the origin because drawArrowCircle translates to the view center before
        // drawing.
        drawCircleRectF = new RectF(-centerX, -centerY, centerX, centerY);
        drawContentRectF = new RectF(0.2f * centerX, 0.2f * centerY, width - 0.2f * centerX, height - 0.2f * centerY);
        // Starts as a zero-width mask, matching the inactive state until onChecked applies the
        // real one.
        xfermodeRectF = new RectF(0.2f * centerX + xferPadding, 0.2f * centerY + xferPadding, 0.2f * centerX + xferPadding, height - 0.2f * centerY - xferPadding);
        isSizeChanged = true;
        // Applies the stored state without animation so the new geometry is used at once.
        onChecked(active, false);
        cancelAnim();
    }
}
