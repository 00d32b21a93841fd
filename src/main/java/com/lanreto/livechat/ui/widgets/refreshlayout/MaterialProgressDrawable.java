/*
 * Draws one stroked arc inside its bounds, turning the whole canvas about its center by rotation
 * degrees before the Ring draws. The trims, rotation and color live in the ring's public fields,
 * and the drawable holds no animator of its own, so whoever animates it writes those fields and
 * calls updateRingColor each frame. setAlpha and setColorFilter pass straight to the ring's paint
 * state and ask for a redraw.
 */
package com.lanreto.livechat.ui.widgets.refreshlayout;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * The material progress spinner that {@link RefreshAnimation} drives: a ring arc drawn from the
 * ring's startTrim to its endTrim (fractions of a turn), turned by the ring's rotation (also in
 * turns) and by the drawable's own rotation (in degrees).
 */
public class MaterialProgressDrawable extends Drawable {

    /** Eases the trims in and out over each half of a cycle. */
    public static final Interpolator MATERIAL_INTERPOLATOR = new FastOutSlowInInterpolator();

    /** The ring changes towards its next color in the last quarter of a cycle. */
    private static final float COLOR_START_DELAY_OFFSET = 0.75f;

    /**
     * The ring keeps a reference back to this drawable so that it can ask for redraws.
     */
    public final Ring ring = new Ring(this);

    /** Degrees the whole spinner is turned by. */
    public float rotation;

    /** Cycles completed, which step the spinner's rotation on. */
    public float rotationCount;

    /** Set while the spinner closes its arc to stop. */
    public boolean finishing;

    /**
     * In the last quarter of a cycle, blends the ring's color from its current one to the next of
     * its colors; before that the color is left as it is.
     */
    public static void updateRingColor(float interpolatedTime, Ring ring) {
        // The test is strict, so at exactly 0.75 the color is untouched and the blend begins from
        // a fraction of zero.
        if (interpolatedTime > COLOR_START_DELAY_OFFSET) {
            // Rescales the last quarter of the cycle to 0..1: at interpolatedTime 0.875 the
            // fraction is (0.875 - 0.75) / 0.25 = 0.5, halfway between the two colors.
            float fraction = (interpolatedTime - COLOR_START_DELAY_OFFSET) / (1f - COLOR_START_DELAY_OFFSET);
            ring.color = evaluateColor(fraction, ring.getStartingColor(), ring.getNextColor());
        }
    }

    /**
     * Blends each ARGB channel in a straight line and truncates toward zero, e.g. red going from 0
     * to 255 at fraction 0.5 gives 127. The fraction must stay within 0..1 for every channel to
     * stay within 0..255.
     */
    private static int evaluateColor(float fraction, int start, int end) {
        int a = (start >>> 24) & 0xff, r = (start >> 16) & 0xff, g = (start >> 8) & 0xff, b = start & 0xff;
        int ea = (end >>> 24) & 0xff, er = (end >> 16) & 0xff, eg = (end >> 8) & 0xff, eb = end & 0xff;
        return ((a + (int) (fraction * (ea - a))) << 24)
                | ((r + (int) (fraction * (er - r))) << 16)
                | ((g + (int) (fraction * (eg - g))) << 8)
                | (b + (int) (fraction * (eb - b)));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Saving and restoring around the rotation keeps the turn from carrying over to whatever
        // the canvas draws next.
        int saveCount = canvas.save();
        // Pivots on the exact center of the bounds, so the arc spins in place.
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        ring.draw(canvas, bounds);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {
        // The drawable's alpha is multiplied with the color's own alpha when drawing, e.g. 128
        // with an opaque color gives 128.
        ring.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ring.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the alpha and color.
        return PixelFormat.TRANSLUCENT;
    }

    /** The arc: its trims and rotation, the values they started the cycle from, and its colors. */
    public static class Ring {
        private final Drawable drawable;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Reused on every draw rather than allocated per frame.
         */
        private final RectF arcBounds = new RectF();

        public float startTrim;
        public float endTrim;
        public float rotation;
        /**
         * The trims and rotation as they stood when the current cycle began; this class only
         * stores them.
         */
        public float startingStartTrim;
        public float startingEndTrim;
        public float startingRotation;
        public float strokeWidth = 5f;
        /** Radius of the arc's center line, in pixels; 0 fits the arc to the bounds. */
        public double centerRadius;
        /**
         * Must hold at least one color, since getStartingColor and getNextColor index into it.
         */
        public int[] colors = {0xff000000};
        /**
         * Must stay below colors.length, or getStartingColor fails.
         */
        public int colorIndex;
        public int color = 0xff000000;
        int alpha = 255;

        Ring(Drawable drawable) {
            this.drawable = drawable;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.SQUARE);
        }

        public int getStartingColor() {
            return colors[colorIndex];
        }

        public int getNextColor() {
            // Wraps to the first color after the last; with one color the next color is the same
            // one, so blending changes nothing.
            return colors[(colorIndex + 1) % colors.length];
        }

        /** Redraws the drawable the ring belongs to. */
        public void invalidateSelf() {
            drawable.invalidateSelf();
        }

        void draw(Canvas canvas, Rect bounds) {
            // With a radius set, the inset puts the stroke's center line that far from the center,
            // but never nearer the edge than half a stroke, so the stroke stays inside the bounds.
            // For 100x100 bounds, radius 40 and stroke 5, this gives max(2.5, 50 - 40) = 10, an
            // arc box 80 wide whose center line has radius 40.
            float inset = centerRadius > 0
                    ? Math.max(strokeWidth / 2f, Math.min(bounds.width(), bounds.height()) / 2f - (float) centerRadius)
                    : strokeWidth / 2f;
            arcBounds.set(bounds);
            arcBounds.inset(inset, inset);
            // Trims and rotation are fractions of a turn: startTrim 0.1 with rotation 0.25 starts
            // the arc at 126 degrees, and endTrim 0.6 then sweeps 180 degrees.
            float startAngle = (startTrim + rotation) * 360f;
            float sweepAngle = (endTrim - startTrim) * 360f;
            // Equal trims give an empty arc, and nothing is drawn.
            if (sweepAngle != 0f) {
                paint.setColor(color);
                // setColor also sets the paint's alpha, so it must come first; this line then
                // scales that alpha by the ring's, e.g. color alpha 255 with ring alpha 128 gives
                // 128.
                paint.setAlpha(alpha * Color.alpha(color) / 255);
                paint.setStrokeWidth(strokeWidth);
                canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
            }
        }
    }
}
