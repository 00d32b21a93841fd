/*
 * Draws a horizontal slider of evenly spaced tick marks with a text label under each, plus a
 * gradient-filled knob that sits on the tick baseline, and lets the user tap or drag to pick a
 * label. init reads attributes and builds the paints once. onSizeChanged derives the cell width
 * and origin from the view size and rebuilds the tick path. onDraw paints the path, knob and
 * labels from that shared geometry. While dragging, touch handling moves circleX directly and ends
 * in scrollCircleToIndex, which animates the knob to a tick and reports a changed index to the
 * listener.
 */
package com.lanreto.livechat.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import androidx.core.graphics.ColorUtils;
import com.lanreto.livechat.StyleableAttrs;

public class BeautyView extends View {
    private int circleRadius;
    private int textSize;
    private int graduatedColor;
    //选中颜色
    private int circleSelectedColor;

    //未选中颜色
    private int textUnselectedColor;

    //选中颜色
    private int textSelectedColor;

    //渐变颜色
    private int circleGradientColor;

    //描边宽度
    private int graduatedStrokeWidth;

    //刻度高度
    private int graduatedHeight;
    //渐变距离
    private int gradientSpace;
    /**
     * Origin of the first tick. x is half a cell, so each tick is centred in its cell, and y is
     * the top of the ticks.
     */
    private int graduatedStartX = 0;
    private int graduatedStartY = 0;
    private float textHeight;
    /**
     * Labels, one per tick. Their count sets the number of ticks and cells, so the view needs at
     * least one.
     */
    private CharSequence[] graduatedDes;
    /**
     * Width of one cell in px: the view width divided by the label count, e.g. 500 / 5 = 100.
     */
    private int singleGraduatedWidth;

    private int width;
    private int height;

    /**
     * True once the finger has moved past touchSlop during the current gesture.
     */
    private boolean isMove;
    private int touchSlop;

    /**
     * Last finger position. During a drag it is reset on every move, so each dx is the step since
     * the previous event.
     */
    private int startX;
    private int startY;

    /**
     * Whether the current gesture began on the knob; a drag moves the knob only when it did.
     */
    private boolean isCircleTouch = false;
    private Paint graduatedPaint;
    private Paint circlePaint;
    private Paint textPaint;

    private Path graduatedPath;

    private ValueAnimator scrollAnimator;

    private GraduatedChangedListener graduatedChangedListener;
    private DecelerateInterpolator decelerateInterpolator;
    /**
     * Index of the tick the knob belongs to; it also decides which label is drawn in
     * textSelectedColor.
     */
    private int selectedGraduatedIndex;
    /**
     * Knob centre in px. During a drag it holds the finger-driven position rather than a tick
     * position.
     */
    private float circleX;
    private float circleY;

    /**
     * Receives the new index when a tap or drag settles on a different tick.
     */
    public interface GraduatedChangedListener {
        void onGraduatedChanged(int position);
    }

    public BeautyView(Context context) {
        super(context);
        init(null, 0);
    }

    private int alphaColor(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    private void drawCircle(Canvas canvas) {
        canvas.save();
        circlePaint.setColor(circleSelectedColor);//圆心
        // Radial gradient from circleSelectedColor at the centre to circleGradientColor at the
        // rim. It is rebuilt on each draw because it is anchored at the knob's current centre.
        circlePaint.setShader(new RadialGradient(circleX
                , circleY
                , circleRadius
                , new int[]{circleSelectedColor, circleGradientColor}
                , new float[]{0, 1}
                , Shader.TileMode.CLAMP));
        canvas.drawCircle(circleX, circleY, circleRadius, circlePaint);
        // Clearing the shader is required; otherwise the next circle would keep the gradient
        // instead of the flat colour set below.
        circlePaint.setShader(null);
        //绘制半透明描边
        circlePaint.setColor(alphaColor(circleGradientColor, 127));
        // The paint style is FILL, so this paints a half-transparent disc (alpha 127 of 255)
        // gradientSpace px wider than the knob, on top of the gradient disc.
        canvas.drawCircle(circleX, circleY, circleRadius + gradientSpace, circlePaint);
        canvas.restore();
    }

    private void drawGraduate(Canvas canvas) {
        canvas.save();
        canvas.drawPath(graduatedPath, graduatedPaint);
        canvas.restore();
    }

    private void drawText(Canvas canvas) {
        canvas.save();
        for (int i = 0; i < graduatedDes.length; i++) {
            float measureTextWidth = measureTextWidth(graduatedDes[i], textPaint);
            textPaint.setColor(i == selectedGraduatedIndex ? textSelectedColor : textUnselectedColor);
            // Each label is centred under its tick at x = i * cell + startX - width / 2. For
            // example, a 40px label at index 2 with 100px cells and startX 50 starts at 230. Its
            // baseline lies a text height plus a knob radius below the tick baseline, which clears
            // the knob.
            canvas.drawText(graduatedDes[i].toString(), i * singleGraduatedWidth + graduatedStartX - (measureTextWidth / 2)
                    , graduatedStartY + graduatedHeight + textHeight + circleRadius
                    , textPaint);
        }
        canvas.restore();
    }

    private void updateCircleLocation() {
        // Snaps the knob to the selected tick on the baseline, e.g. index 2 with 100px cells and
        // startX 50 gives x 250.
        circleX = (graduatedStartX + singleGraduatedWidth * selectedGraduatedIndex);
        circleY = graduatedStartY + graduatedHeight;
        postInvalidate();
    }

    private void updateCircleLocation(float x, float y) {
        circleX = x;
        circleY = y;
        postInvalidate();
    }

    /**
     * Integer division maps a tap to its cell. An x of 0..99 with 100px cells gives 0. A negative
     * x can yield an index below zero, and larger indices are capped at the last label.
     */
    private int getIndex(int x, int y) {
        // Cells span whole multiples of the cell width and ticks sit at their centres, so this
        // returns the tick nearest to x.
        return Math.min(x / singleGraduatedWidth, graduatedDes.length - 1);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Values are read by position in StyleableAttrs.BeautyView, and the defaults are raw pixel
        // or colour values. Recycling in finally returns the array even if a read throws.
        final TypedArray array = getContext()
                .obtainStyledAttributes(attrs, StyleableAttrs.BeautyView);

        try {
            circleRadius = array.getDimensionPixelOffset(1, 30);
            textSize = array.getDimensionPixelOffset(11, 30);
            circleSelectedColor = array.getColor(2, Color.GRAY);
            circleGradientColor = array.getColor(4, Color.WHITE);
            graduatedColor = array.getColor(5, Color.BLACK);
            textUnselectedColor = array.getColor(12, Color.BLACK);
            textSelectedColor = array.getColor(10, Color.BLACK);
            graduatedStrokeWidth = array.getDimensionPixelOffset(7, 4);
            graduatedHeight = array.getDimensionPixelOffset(6, 20);
            gradientSpace = array.getDimensionPixelOffset(3, 4);
            // getTextArray gives null when the attribute is absent, and later code reads the array
            // length, so the labels attribute must be set.
            graduatedDes = array.getTextArray(8);
        } finally {
            array.recycle();
        }

        // Distance in px a finger must travel before a touch counts as a drag.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        graduatedPaint = new Paint();
        graduatedPaint.setAntiAlias(true);
        graduatedPaint.setColor(graduatedColor);
        graduatedPaint.setStrokeWidth(graduatedStrokeWidth);
        graduatedPaint.setStyle(Paint.Style.STROKE);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleSelectedColor);
        circlePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textUnselectedColor);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        // Measured once here because the text size and typeface do not change after init.
        textHeight = measureTextHeight(textPaint);

        graduatedPath = new Path();

        selectedGraduatedIndex = 0;

        decelerateInterpolator = new DecelerateInterpolator();
    }

    private boolean isCircleTouch(int x, int y) {
        // The hit box is a square reaching two radii from the centre on each axis, so it is larger
        // than the knob. For example, radius 30 accepts touches up to 60px away on x and on y.
        return Math.abs(x - circleX) <= circleRadius * 2 && Math.abs(y - circleY) <= circleRadius * 2;
    }

    /**
     * Adds one cell of the scale starting from a tick top at (x, y): down to the baseline, across
     * one cell, then up to the next tick top. Chained calls therefore draw every tick joined along
     * the bottom.
     */
    private void lineTo(Path path, int x, int y) {
        path.lineTo(x, y + graduatedHeight);
        path.lineTo(singleGraduatedWidth + x, y + graduatedHeight);
        path.lineTo(x + singleGraduatedWidth, y);
    }


    private float measureTextHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Span from top to descent, rounded up, plus 2px of padding; used as the text line height.
        return (float) (Math.ceil(fontMetrics.descent - fontMetrics.top)) + 2;
    }

    private float measureTextWidth(CharSequence text, Paint paint) {
        return paint.measureText(text.toString());
    }

    public BeautyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public BeautyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void scrollCircleToIndex(int index) {
        // A running animation is cancelled first so two animators never write circleX at the same
        // time.
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
        }

        // Animates only x, from wherever the knob is now (possibly a dragged position) to the
        // target tick; y stays on the baseline.
        scrollAnimator = ValueAnimator.ofFloat(circleX, graduatedStartX + singleGraduatedWidth * index);
        scrollAnimator.addUpdateListener((animation) -> {
            float currentValue = (float) animation.getAnimatedValue();
            updateCircleLocation(currentValue, circleY);
        });
        scrollAnimator.setInterpolator(decelerateInterpolator);
        scrollAnimator.setDuration(200);
        scrollAnimator.start();
        // The listener fires as the animation starts, and only for a real change, because
        // selectedGraduatedIndex still holds the old value at this point.
        if (graduatedChangedListener != null && selectedGraduatedIndex != index) {
            graduatedChangedListener.onGraduatedChanged(index);
        }
        selectedGraduatedIndex = index;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The order sets the stacking: scale first, knob over it, labels last.
        drawGraduate(canvas);
        drawCircle(canvas);
        drawText(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
        // For example, width 500 with 5 labels gives 100px cells, startX 50 and ticks at 50, 150,
        // 250, 350 and 450.
        singleGraduatedWidth = width / graduatedDes.length;
        graduatedStartX = singleGraduatedWidth / 2;
        // Centres the scale-plus-text block vertically. The float result is cut to int before the
        // integer halving, e.g. height 200, radius 30 and textHeight 40 give (200 - 45 - 40) / 2 =
        // 57.
        graduatedStartY = (int) (height - circleRadius * 3 / 2 - textHeight) / 2;
        // The knob position and the path both depend on the values above, so they are refreshed
        // after them.
        updateCircleLocation();
        updateGraduatedPath();
    }

    private void updateGraduatedPath() {
        graduatedPath.reset();
        graduatedPath.moveTo(graduatedStartX, graduatedStartY);
        // n labels need n - 1 cells between ticks. With one label only the moveTo remains and
        // nothing is stroked.
        for (int i = 0; i < graduatedDes.length - 1; i++) {
            lineTo(graduatedPath, graduatedStartX + singleGraduatedWidth * i, graduatedStartY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                startX = (int) event.getX();
                startY = (int) event.getY();
                isMove = false;
                isCircleTouch = isCircleTouch(startX, startY);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int dx = (int) (event.getX() - startX);
                int dy = (int) (event.getY());
                // The first move past touchSlop only starts the drag and zeroes dx, so the slop
                // distance itself never shifts the knob.
                if (!isMove && Math.abs(dx) >= touchSlop) {
                    isMove = true;
                    dx = 0;
                }
                if (isMove) {
                    if (isCircleTouch && dx != 0) {
                        updateCircleSize(dx, 0);
                    }

                    // Resetting the reference point makes the next dx relative to this event.
                    startX = (int) event.getX();
                    startY = (int) event.getY();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // A tap off the knob jumps to the tapped cell, and a drag that started on the knob
                // snaps to the cell under the knob's centre. Taps on the knob and drags off it
                // only reset the gesture flags.
                if (!isMove && !isCircleTouch) {
                    scrollCircleToIndex(getIndex((int) event.getX(), (int) event.getY()));
                } else if (isMove && isCircleTouch) {
                    scrollCircleToIndex(getIndex((int) circleX, (int) circleY));
                }


                isMove = false;
                isCircleTouch = false;
                break;
            }
        }
        // Consuming every event, including ACTION_DOWN, keeps the later move and up events coming
        // to this view.
        return true;
    }

    private void updateCircleSize(int dx, int dy) {
        circleX += dx;
        circleY += dy;
        // Clamps x between the first and last tick, e.g. 50 to 450 for five 100px cells.
        if (circleX < graduatedStartX) {
            circleX = graduatedStartX;
        } else if (circleX > graduatedStartX + singleGraduatedWidth * (graduatedDes.length - 1)) {
            circleX = graduatedStartX + singleGraduatedWidth * (graduatedDes.length - 1);
        }
        postInvalidate();
    }

    public void setGraduatedChangedListener(GraduatedChangedListener graduatedChangedListener) {
        this.graduatedChangedListener = graduatedChangedListener;
    }

    public void setSelectedGraduatedIndex(int selectedGraduatedIndex) {
        // Stores the index only. The knob is placed from it in onSizeChanged, and the label colour
        // follows on the next draw.
        this.selectedGraduatedIndex = selectedGraduatedIndex;
    }
}
