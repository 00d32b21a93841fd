/*
 * Linear layout that draws a nine-patch background, fills its left part with a progress colour,
 * and then draws its children on top. setBackgroundResource supplies the nine-patch, onSizeChanged
 * sizes the drawing rectangles, and setProgress moves the right edge of the fill. Each of these
 * changes recomputes the fill rectangle and posts a redraw. Nothing is drawn beneath the children
 * until both a nine-patch and a size are known.
 */
package com.lanreto.livechat.ui.widgets.recorder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lanreto.livechat.StyleableAttrs;

public class ProgressLinearLayout extends LinearLayout {

    private int progress;
    private NinePatch ninePatch;
    private Rect drawRectF;
    private RectF xfermodeRectF;
    private int progressColor = 0x0F000000;
    private int tintColor = 0;
    private int height;
    private int width;
    private Paint paint;
    private PorterDuffXfermode xfermode;

    public ProgressLinearLayout(Context context) {
        super(context);
        // SRC_IN keeps the fill only where the background already has pixels, so the bar takes the
        // nine-patch's shape.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        init(context, null);
    }

    public ProgressLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        init(context, attrs);
    }

    public ProgressLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Only attribute index 0 is read. When it is set, it replaces the default progress
            // colour before the paint exists, so setProgressColor only stores the value here and
            // does not invalidate.
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.ProgressLinearLayout, 0, 0);
            try {
                if (a.hasValue(0))
                    setProgressColor(a.getColor(0, 0xff03d95c));
            } finally {
                a.recycle();
            }
        }
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(progressColor);
        paint.setAntiAlias(true);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        width = w;
        drawRectF = new Rect(0, 0, width, height);
        updateProgressRect();
    }

    private void updateProgressRect() {
        if (xfermodeRectF == null)
            xfermodeRectF = new RectF(0, 0, 0, height);
        // The fill spans progress percent of the width: with progress 40 and width 200, right is
        // 80. Before the first layout the width is 0, and so is the fill.
        xfermodeRectF.right = width != 0 ? (progress / 100.0f) * width : 0;
        xfermodeRectF.bottom = height;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (ninePatch != null && drawRectF != null) {
            canvas.save();

            // The offscreen layer isolates the blend, so SRC_IN compares the fill with the
            // nine-patch alone and not with whatever the parent already drew.
            int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), paint);

            //background
            ninePatch.draw(canvas, drawRectF, paint);

            //progress
            paint.setColorFilter(null);
            paint.setXfermode(xfermode);
            canvas.drawRect(xfermodeRectF, paint);
            // The xfermode is cleared so later draws with this paint blend normally.
            paint.setXfermode(null);

            canvas.restoreToCount(count);
            canvas.restore();
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void setBackgroundResource(int resid) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resid);
        // super is not called, so the resource is drawn only through this nine-patch in
        // dispatchDraw and not as the view's own background.
        ninePatch = new NinePatch(bitmap, bitmap.getNinePatchChunk(), null);
        updateProgressRect();
        postInvalidate();
    }

    public void setProgress(int progress) {
        // Values are clamped to 0 through 100, so 130 becomes 100 and -5 becomes 0.
        this.progress = Math.min(Math.max(0, progress), 100);
        updateProgressRect();
        postInvalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        if (paint != null) {
            paint.setColor(color);
            postInvalidate();
        }
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public int getTintColor() {
        return tintColor;
    }

    /** The largest progress value, at which the bar is full. */
    public int getMax() {
        return 100;
    }
}
