/*
 * Draws a loading spinner of twelve capsule-shaped spokes set around the center, each with a
 * stepped alpha so the ring fades around its circle. A repeating linear ValueAnimator drives
 * SpinnerUpdateListener, which writes a snapped angle into rotation and invalidates. draw then
 * turns the whole canvas by that angle. start and stop call the animator only when its running
 * state must change.
 */
package loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public final class LoadingSpinnerDrawable extends Drawable implements Animatable {
    /**
     * Degrees, always a multiple of 30 and up to 3600; canvas rotation handles angles past 360.
     */
    public int rotation = 0;
    /**
     * Reset and refilled for each spoke, so draw allocates no paths.
     */
    public final Path spokePath = new Path();
    public final Paint paint = new Paint();
    public ValueAnimator animator;

    public LoadingSpinnerDrawable() {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
        // The value runs from 30 to 3600 over 10 s, which after snapping is 119 steps of 30
        // degrees, about one every 84 ms.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.addUpdateListener(new SpinnerUpdateListener(this));
        animator.setDuration(10000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        canvas.save();
        canvas.rotate(rotation, width / 2, height / 2);
        // For example, a width of 100 gives a radius of 5, and each spoke spans x 70 to 100 on the
        // center line.
        int spokeRadius = Math.max(1, width / 20);

        int centerX = width / 2;
        for (int i = 0; i < 12; i++) {
            spokePath.reset();
            float cy = height / 2;
            spokePath.addCircle(width - spokeRadius, cy, spokeRadius, Path.Direction.CW);
            spokePath.addRect(width - spokeRadius * 5,
                    height / 2 - spokeRadius,
                    width - spokeRadius, height / 2 + spokeRadius,
                    Path.Direction.CW);
            spokePath.addCircle(width - spokeRadius * 5,
                    height / 2,
                    spokeRadius, Path.Direction.CW);

            // The alpha ranges from 85 for i 0 up to 255; i 10 gives 255, and i 11 would give 272
            // but is capped at 255.
            paint.setAlpha(Math.min(255, (i + 5) * 17));
            // The rotations add up, and 12 steps of 30 make one full turn, so the first spoke sits
            // at 30 degrees.
            canvas.rotate(30.0F, centerX, cy);
            canvas.drawPath(spokePath, paint);
        }

        // Undoes the spin rotation and all twelve spoke rotations.
        canvas.restore();
    }

    @Override public void setAlpha(int alpha) {
        // The next draw replaces this value with its own per-spoke alpha.
        paint.setAlpha(alpha);
    }

    @Override public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override public void start() {
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    @Override public void stop() {
        if (animator.isRunning()) {
            animator.cancel();
        }
    }

    @Override public boolean isRunning() {
        return animator.isRunning();
    }
}
