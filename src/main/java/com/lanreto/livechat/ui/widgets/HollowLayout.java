/*
 * Draws a translucent dark overlay over its whole area in its own onDraw. setWillNotDraw(false)
 * makes the FrameLayout call that onDraw, and the view uses a software layer. The overlay
 * rectangle is sized once, from the width and height at the first draw. After the overlay is
 * drawn, the shared paint is switched to a source-out transfer mode with a fully transparent
 * colour.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HollowLayout extends FrameLayout {

    public interface OnDrawHollowListener {
    }

    /**
     * Translucent black used to fill the whole view.
     */
    private static final int SHADOW_COLOR = 0xB3000000;
    private static final int HOLLOW_COLOR = 0x00000000;

    private Paint mPaint;
    private Xfermode mXfermode;
    private RectF mRectF;
    private HollowLayout.OnDrawHollowListener onDrawHollowListener;

    public HollowLayout(Context context) {
        this(context, null);
    }

    public HollowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HollowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mRectF == null) {
            // Built once from the size at the first draw and reused on every later draw.
            mRectF = new RectF(0f, 0f, getWidth(), getHeight());
        }

        //绘制半透明区域
        mPaint.setColor(SHADOW_COLOR);
        canvas.drawRect(mRectF, mPaint);

        //绘制镂空区域
        mPaint.setXfermode(mXfermode);
        mPaint.setColor(HOLLOW_COLOR);
    }

    public void setOnDrawHollowListener(OnDrawHollowListener onDrawHollowListener) {
    }
}
