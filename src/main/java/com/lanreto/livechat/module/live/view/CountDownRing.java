/*
 * Draws a ring that shrinks from a full circle to nothing over a given duration. start stores the
 * duration and asks for a redraw. The first draw then records the start time, and each draw paints
 * the remaining arc and invalidates the view again until the time is up. At that point both fields
 * are reset, so later draws paint no ring. The rotation of -90 degrees makes the arc begin at the
 * top.
 */
package com.lanreto.livechat.module.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lanreto.livechat.utility.DimensionUtils;

public class CountDownRing extends View {
    long countDownTime;
    Paint paint;
    long startTime;
    StopListener stopListener;
    /**
     * The stroke is 2 dp wide and is used both for the paint and to inset the arc bounds.
     */
    int strokeWidth = DimensionUtils.dpToPx(2.0f);

    public interface StopListener {
    }

    public CountDownRing(Context context) {
        this(context, null);
    }

    public CountDownRing(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (this.countDownTime > 0) {
            // A zero start time means a new countdown, so the first frame sets the clock.
            if (this.startTime == 0) {
                this.startTime = System.currentTimeMillis();
            }
            int width = getWidth();
            int height = getHeight();
            long currentTimeMillis = System.currentTimeMillis() - this.startTime;
            // Degrees already used up. For a 5000 ms countdown with 1250 ms elapsed, the angle is
            // 90 and the arc sweeps 270.
            int angle = (int) ((360 * currentTimeMillis) / this.countDownTime);
            int stroke = this.strokeWidth;
            // The arc shrinks as time passes; redraw until the countdown is over.
            canvas.drawArc(new RectF(stroke / 2, stroke / 2, width - (stroke / 2), height - (stroke / 2)), 0.0f, 360 - angle, false, this.paint);
            // While time remains, each frame requests the next one. Once it runs out, zeroing both
            // fields lets the next start time itself from its own first frame.
            if (currentTimeMillis < this.countDownTime) {
                invalidate();
            } else {
                this.countDownTime = 0L;
                this.startTime = 0L;
            }
        }
    }

    /**
     * During a running countdown the existing start time is kept, so only the total duration
     * changes.
     */
    public void start(long countDownTime, StopListener stopListener) {
        this.countDownTime = countDownTime;
        postInvalidate();
    }

    public CountDownRing(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Drawing starts at 0 degrees, which is the right side, so rotating by -90 degrees moves
        // the ring's start to the top.
        setRotation(-90.0f);
        Paint paint = new Paint();
        this.paint = paint;
        paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor("#99FFFFFF"));
        this.paint.setStrokeWidth(this.strokeWidth);
    }
}
