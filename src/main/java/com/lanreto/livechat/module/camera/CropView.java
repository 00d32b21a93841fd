/*
 * Shows a square crop frame over the view and lets the user move or resize it by touch.
 * onSizeChanged centres the largest square that fits, and onDraw dims everything outside it with a
 * translucent black layer, then draws a thin white border and thick white corner marks. On
 * ACTION_DOWN, getTouchModel uses the touch position to choose a corner, the centre or nothing,
 * and the current frame is copied to startRect. Each later ACTION_MOVE rebuilds cropRect from that
 * copy plus the total finger offset, clamped to the view bounds and to minSize.
 */
package com.lanreto.livechat.module.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.AppGlobals;
import com.lanreto.livechat.utility.DimensionUtils;

/**
 * cropRect is the shared state: onSizeChanged sets it, onTouchEvent changes it, and onDraw and
 * drawCorner only read it.
 */
@SuppressWarnings("unused")
public class CropView extends View {
    //磨砂蒙层画笔
    private Paint outLayerPaint;
    //裁剪框
    private RectF cropRect;
    //确定裁剪框的边框画笔
    private Paint borderPaint;
    //裁剪框的四个角画笔
    private Paint cornetPaint;
    //角的长度
    private float cornerLength;
    //线宽的一半
    private float halfCorner;
    //最小的裁剪框尺寸
    private float minSize;
    //直角到实际位置的偏差
    private float touchOffset;

    /**
     * Every constructor ends in init, so the paints and sizes exist before the first layout or
     * draw.
     */
    public CropView(Context context) {
        super(context);
        init();
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sizes are converted from dp with the application context, so the corners, the touch margin
     * and the minimum frame keep their physical size across screen densities. The mask alpha of
     * 154 out of 255 darkens by about 60 percent.
     */
    private void init() {
        outLayerPaint = new Paint();
        outLayerPaint.setColor(Color.argb(154, 0, 0, 0));
        cropRect = new RectF();
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setStyle(Paint.Style.STROKE);

        cornerLength = DimensionUtils.dpToPx(AppGlobals.appContext, 28);//角的长度
        float cornerWidth = DimensionUtils.dpToPx(AppGlobals.appContext, 4);
        cornetPaint = new Paint();
        cornetPaint.setStrokeWidth(cornerWidth);
        cornetPaint.setColor(Color.WHITE);
        // Corner lines are shifted inward by half their stroke so the outer edge of the thick line
        // meets the frame edge; a 4dp stroke gives a 2dp shift.
        halfCorner = cornerWidth / 2;
        touchOffset = DimensionUtils.dpToPx(AppGlobals.appContext, 6);
        minSize = DimensionUtils.dpToPx(AppGlobals.appContext, 64);
    }

    /**
     * Returns the field itself, not a copy, so the caller's object keeps changing as the user
     * drags.
     */
    public RectF getCropRect() {
        return cropRect;
    }

    /**
     * The four strips cover the area outside the frame without overlap: top and bottom span the
     * full width, while left and right run only between top and bottom, so no area is darkened
     * twice. The border is inset by 1 px so its 2 px stroke, centred on the path, lies just inside
     * cropRect.
     */
    @Override
    public void onDraw(Canvas canvas) {
        //绘制上下两个遮罩层
        canvas.drawRect(0, 0, getWidth(), cropRect.top, outLayerPaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), outLayerPaint);
        //绘制左右两个遮罩层
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, outLayerPaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, outLayerPaint);
        //绘制中间边框
        canvas.drawRect(cropRect.left + 1, cropRect.top + 1, cropRect.right - 1, cropRect.bottom - 1, borderPaint);
        //绘制四个角
        drawCorner(canvas);
    }

    /**
     * Any user adjustment is replaced on each size change. For example, w=1080 and h=1920 give
     * top=(1920-1080)/2=420 and bottom=1500. The integer division drops the half pixel when the
     * difference is odd.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //以较短的一边为边长，居中放置正方形裁剪框
        if (w < h) {
            cropRect.left = 0;
            cropRect.right = w;
            cropRect.top = (h - w) / 2;
            cropRect.bottom = cropRect.top + w;
        } else {
            cropRect.top = 0;
            cropRect.bottom = h;
            cropRect.left = (w - h) / 2;
            cropRect.right = cropRect.left + h;
        }
    }

    /**
     * Each corner is two lines of cornerLength, one horizontal and one vertical, that meet at the
     * frame corner.
     */
    private void drawCorner(Canvas canvas) {
        //左上角
        canvas.drawLine(cropRect.left, cropRect.top + halfCorner, cropRect.left + cornerLength, cropRect.top + halfCorner, cornetPaint);
        canvas.drawLine(cropRect.left + halfCorner, cropRect.top, cropRect.left + halfCorner, cropRect.top + cornerLength, cornetPaint);
        //右上角
        canvas.drawLine(cropRect.right, cropRect.top + halfCorner, cropRect.right - cornerLength, cropRect.top + halfCorner, cornetPaint);
        canvas.drawLine(cropRect.right - halfCorner, cropRect.top, cropRect.right - halfCorner, cropRect.top + cornerLength, cornetPaint);
        //左下角
        canvas.drawLine(cropRect.left, cropRect.bottom - halfCorner, cropRect.left + cornerLength, cropRect.bottom - halfCorner, cornetPaint);
        canvas.drawLine(cropRect.left + halfCorner, cropRect.bottom, cropRect.left + halfCorner, cropRect.bottom - cornerLength, cornetPaint);
        //右下角
        canvas.drawLine(cropRect.right, cropRect.bottom - halfCorner, cropRect.right - cornerLength, cropRect.bottom - halfCorner, cornetPaint);
        canvas.drawLine(cropRect.right - halfCorner, cropRect.bottom, cropRect.right - halfCorner, cropRect.bottom - cornerLength, cornetPaint);

    }

    /**
     * Points exactly on an edge count as inside, so a touch on the border line still counts as a
     * hit.
     */
    private boolean isPointInRect(PointF point, RectF rect) {
        if (point.x < rect.left || point.x > rect.right || point.y < rect.top || point.y > rect.bottom) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Each corner hit zone reaches touchOffset outside the frame and cornerLength inside it, so a
     * touch slightly outside a corner still grabs it. Zones are tested top-left, top-right,
     * bottom-left, bottom-right, so an earlier corner wins where zones overlap. Any other point
     * inside the frame drags the whole frame, and a point outside returns TOUCH_NONE.
     */
    private int getTouchModel(PointF startPoint) {
        RectF tempRect = new RectF();
        //左上角
        tempRect.left = cropRect.left - touchOffset;
        tempRect.top = cropRect.top - touchOffset;
        tempRect.right = cropRect.left + cornerLength;
        tempRect.bottom = cropRect.top + cornerLength;
        if (isPointInRect(startPoint, tempRect))
            return TOUCH_LEFT_TOP;
        //右上角
        tempRect.left = cropRect.right - cornerLength;
        tempRect.top = cropRect.top - touchOffset;
        tempRect.right = cropRect.right + touchOffset;
        tempRect.bottom = cropRect.top + cornerLength;
        if (isPointInRect(startPoint, tempRect))
            return TOUCH_RIGHT_TOP;
        //左下角
        tempRect.left = cropRect.left - touchOffset;
        tempRect.top = cropRect.bottom - cornerLength;
        tempRect.right = cropRect.left + cornerLength;
        tempRect.bottom = cropRect.bottom + touchOffset;
        if (isPointInRect(startPoint, tempRect))
            return TOUCH_LEFT_BOTTOM;
        //右下角
        tempRect.left = cropRect.right - cornerLength;
        tempRect.top = cropRect.bottom - cornerLength;
        tempRect.right = cropRect.right + touchOffset;
        tempRect.bottom = cropRect.bottom + touchOffset;
        if (isPointInRect(startPoint, tempRect))
            return TOUCH_RIGHT_BOTTOM;
        //center
        if (isPointInRect(startPoint, cropRect))
            return TOUCH_CENTER;
        //none
        return TOUCH_NONE;
    }

    public static final int TOUCH_NONE = 0;
    public static final int TOUCH_LEFT_TOP = 1;
    public static final int TOUCH_RIGHT_TOP = 2;
    public static final int TOUCH_LEFT_BOTTOM = 3;
    public static final int TOUCH_RIGHT_BOTTOM = 4;
    public static final int TOUCH_CENTER = 5;
    /**
     * Gesture state: the mode, the down position and a copy of the frame taken at ACTION_DOWN,
     * against which every move is measured.
     */
    int touchModel = TOUCH_NONE;
    PointF startPoint = new PointF();
    RectF startRect = new RectF();
    //用户同一次点击滑动只能沿着这两个轴中任意一个轴，默认不确定。
    public static final int SCALE_BY_NONE = 0;
    public static final int SCALE_BY_X = 1;
    public static final int SCALE_BY_Y = 2;
    /**
     * Reset to SCALE_BY_NONE on each ACTION_DOWN and locked at most once per gesture.
     */
    int scaleBy = SCALE_BY_NONE;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Masking drops the pointer index; any action other than down and move, including up and
        // cancel, falls to default and changes nothing.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                startPoint.x = ev.getX();
                startPoint.y = ev.getY();
                touchModel = getTouchModel(startPoint);
                if (touchModel == TOUCH_NONE) {
                    // Returning false for a touch outside the frame means this view does not
                    // receive the rest of that gesture.
                    return false;
                } else {
                    // Copies the frame so that later moves measure against its position at the
                    // down event, not its current position.
                    startRect.set(cropRect);
                    scaleBy = SCALE_BY_NONE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // dx and dy are the total offset since the down event, not per event, so each move
                // recomputes from startRect and rounding or clamping does not build up.
                float dx = ev.getX() - startPoint.x;
                float dy = ev.getY() - startPoint.y;
                // The axis locks only once |dx| and |dy| differ by more than 10 px and the event
                // carries history samples. A corner drag then follows the locked axis, while
                // SCALE_BY_NONE behaves like SCALE_BY_X.
                if (scaleBy == SCALE_BY_NONE && (Math.abs(Math.abs(dx) - Math.abs(dy)) > 10) && ev.getHistorySize() > 0) {
                    scaleBy = Math.abs(dx) > Math.abs(dy) ? SCALE_BY_X : SCALE_BY_Y;
                }
                switch (touchModel) {
                    //在内部拖动，始终平行移动
                    case TOUCH_CENTER:
                        // Clamps the offset so the frame stays inside the view; with
                        // startRect.left=100 and dx=-150, dx becomes -100 and left lands on 0.
                        if (dx < 0 && (startRect.left + dx < 0)) {
                            dx = -startRect.left;
                        } else if (dx > 0 && ((startRect.right + dx) > getWidth())) {
                            dx = getWidth() - startRect.right;
                        }
                        if (dy < 0 && (startRect.top + dy < 0)) {
                            dy = -startRect.top;
                        } else if (dy > 0 && ((startRect.bottom + dy) > getHeight())) {
                            dy = getHeight() - startRect.bottom;
                        }
                        cropRect.left = startRect.left + dx;
                        cropRect.right = startRect.right + dx;
                        cropRect.top = startRect.top + dy;
                        cropRect.bottom = startRect.bottom + dy;
                        break;
                    //右下角调整大小
                    case TOUCH_RIGHT_BOTTOM:
                        // Right and bottom both move by the same dx to keep the frame square. The
                        // width limit (view's right edge or minSize) is computed into
                        // toBottomOffset, then the height limit is applied to dx itself.
                        float toBottomOffset;//按右边界或最小尺寸限制后的偏移
                        if (scaleBy == SCALE_BY_Y) {
                            dx = dy;
                        }
                        if (dx > 0 && ((startRect.right + dx) > getWidth())) {
                            toBottomOffset = getWidth() - startRect.right;
                        } else if (dx < 0 && ((startRect.right + dx - startRect.left) < minSize)) {
                            toBottomOffset = -(startRect.right - startRect.left - minSize);
                        } else {
                            toBottomOffset = dx;
                        }
                        if (dx > 0 && ((startRect.bottom + dx) > getHeight())) {
                            dx = getHeight() - startRect.bottom;
                        } else if (dx < 0 && ((startRect.bottom + dx - startRect.top) < minSize)) {
                            dx = -(startRect.bottom - startRect.top - minSize);
                        }
                        // Both limits have the same sign as dx, so keeping the smaller magnitude
                        // satisfies both. For a frame already at the right edge, dx=50 gives
                        // toBottomOffset=0, so the frame does not grow.
                        if (Math.abs(toBottomOffset) < Math.abs(dx)) {
                            dx = toBottomOffset;
                        }
                        cropRect.right = startRect.right + dx;
                        cropRect.bottom = startRect.bottom + dx;
                        break;
                    // Left moves by dx and bottom by -dx, so dx and dy are forced opposite before
                    // each is clamped separately against its own edge and minSize.
                    case TOUCH_LEFT_BOTTOM:
                        if (scaleBy == SCALE_BY_Y) {
                            dx = -dy;
                        } else {
                            dy = -dx;
                        }
                        if (dx < 0 && (startRect.left + dx < 0)) {
                            dx = -startRect.left;
                        } else if (dx > 0 && ((startRect.right - (startRect.left + dx)) < minSize)) {
                            dx = startRect.right - startRect.left - minSize;
                        }
                        if (dy > 0 && ((startRect.bottom + dy) > getHeight())) {
                            dy = getHeight() - startRect.bottom;
                        } else if (dy < 0 && ((startRect.bottom + dy - startRect.top) < minSize)) {
                            dy = -(startRect.bottom - startRect.top - minSize);
                        }
                        // Keeps whichever clamped offset is smaller in magnitude, written as dx.
                        // For left=0 and dx=-50, dx clamps to 0 while dy stays 50, so 0 is kept
                        // and nothing moves.
                        if (Math.abs(dx) >= Math.abs(dy)) {
                            dx = -dy;
                        }
                        cropRect.left = startRect.left + dx;
                        cropRect.bottom = startRect.bottom - dx;
                        break;
                    // Mirror of the bottom-left case: right moves by dx and top by -dx, with dy
                    // forced to -dx, or dx to -dy when the Y axis is locked.
                    case TOUCH_RIGHT_TOP:
                        if (scaleBy == SCALE_BY_Y) {
                            dx = -dy;
                        } else {
                            dy = -dx;
                        }
                        if (dx > 0 && ((startRect.right + dx) > getWidth())) {
                            dx = getWidth() - startRect.right;
                        } else if (dx < 0 && ((startRect.right + dx - startRect.left) < minSize)) {
                            dx = -(startRect.right - startRect.left - minSize);
                        }
                        if (dy < 0 && (startRect.top + dy < 0)) {
                            dy = -startRect.top;
                        } else if (dy > 0 && ((startRect.bottom - (startRect.top + dy)) < minSize)) {
                            dy = startRect.bottom - startRect.top - minSize;
                        }
                        if (Math.abs(dx) >= Math.abs(dy)) {
                            dx = -dy;
                        }
                        cropRect.right = startRect.right + dx;
                        cropRect.top = startRect.top - dx;
                        break;
                    // Mirror of the bottom-right case: left and top move by the same dx, limited
                    // by the left edge or minSize (leftOffset) and by the top edge or minSize.
                    case TOUCH_LEFT_TOP:
                        float leftOffset;//按左边界或最小尺寸限制后的偏移
                        if (scaleBy == SCALE_BY_Y) {
                            dx = dy;
                        }
                        if (dx < 0 && (startRect.left + dx < 0)) {
                            leftOffset = -startRect.left;
                        } else if (dx > 0 && ((startRect.right - (startRect.left + dx)) < minSize)) {
                            leftOffset = startRect.right - startRect.left - minSize;
                        } else {
                            leftOffset = dx;
                        }
                        if (dx < 0 && (startRect.top + dx < 0)) {
                            dx = -startRect.top;
                        } else if (dx > 0 && ((startRect.bottom - (startRect.top + dx)) < minSize)) {
                            dx = startRect.bottom - startRect.top - minSize;
                        }
                        if (Math.abs(leftOffset) < Math.abs(dx)) {
                            dx = leftOffset;
                        }
                        cropRect.left = startRect.left + dx;
                        cropRect.top = startRect.top + dx;
                        break;
                }
                // Schedules a redraw so onDraw shows the new frame.
                postInvalidate();
                break;
            default:
                break;
        }
        // Consumes the rest of a gesture that started on the frame, including up and cancel.
        return true;
    }
}
