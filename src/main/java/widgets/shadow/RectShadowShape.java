/*
 * Draws a rectangular drop shadow as two offset, optionally blurred rectangles, with rounded
 * corners when cornerRadius is positive. setStyle fills both integer rectangles and each paint's
 * colour and blur, and draw paints the outer rectangle before the inner one. When cornerRadius is
 * zero or negative, draw uses plain rectangles and clipToView leaves the canvas unclipped.
 * clipPath and clipBounds are reused on every clip call.
 */
package widgets.shadow;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

import com.lanreto.livechat.ui.widgets.shadowlayout.ShadowLayout;

public final class RectShadowShape implements ShadowShape {
    public final Rect innerRect = new Rect();
    public final Rect outerRect = new Rect();
    public final ShapeDrawable innerShadow = new ShapeDrawable(new RectShape());
    public final ShapeDrawable outerShadow = new ShapeDrawable(new RectShape());
    public final Path clipPath = new Path();
    public final RectF clipBounds = new RectF();
    /**
     * Nothing in this class sets it, so it stays 0 and the square-corner paths run until it is
     * assigned elsewhere.
     */
    public int cornerRadius;

    @Override
    public final void draw(Canvas canvas) {
        if (0 >= cornerRadius) {
            canvas.drawRect(outerRect, outerShadow.getPaint());
            canvas.drawRect(innerRect, innerShadow.getPaint());
        } else {
            // Builds new RectF copies on every draw call, because drawRoundRect takes float
            // rectangles.
            canvas.drawRoundRect(new RectF(outerRect.left, outerRect.top, outerRect.right, outerRect.bottom),
                    cornerRadius, cornerRadius, outerShadow.getPaint());
            canvas.drawRoundRect(new RectF(innerRect.left, innerRect.top, innerRect.right, innerRect.bottom),
                    cornerRadius, cornerRadius, innerShadow.getPaint());
        }
    }

    @Override
    public final void setStyle(int color1, int color2, float offset1, float offset2, float blur1, float blur2, Rect bounds) {
        innerRect.left = bounds.left;
        // The top moves by the full offset but the bottom only by half, truncated to int. For
        // example, top 0, bottom 100 and offset1 6.5 give top 6 and bottom 103.
        innerRect.top = (int) (bounds.top + offset1);
        innerRect.right = bounds.right;
        innerRect.bottom = (int) (bounds.bottom + offset1 / 2);

        outerRect.left = bounds.left;
        outerRect.top = (int) (bounds.top + offset2);
        outerRect.right = bounds.right;
        outerRect.bottom = (int) (bounds.bottom + offset2 / 2);

        innerShadow.getPaint().setColor(color1);
        // A blur of zero or less removes any earlier mask filter instead of keeping it.
        if (0 < blur1) {
            innerShadow.getPaint().setMaskFilter(new BlurMaskFilter(blur1, BlurMaskFilter.Blur.NORMAL));
        } else {
            innerShadow.getPaint().setMaskFilter(null);
        }

        outerShadow.getPaint().setColor(color2);
        if (0 < blur2) {
            outerShadow.getPaint().setMaskFilter(new BlurMaskFilter(blur2, BlurMaskFilter.Blur.NORMAL));
        } else {
            outerShadow.getPaint().setMaskFilter(null);
        }
    }

    @Override
    public final void prepareLayout(ShadowLayout layout) {

    }

    @Override
    public final void release() {

    }

    @Override
    public final void clipToView(Canvas canvas, View view) {
        if (0 >= cornerRadius) {
            return;
        }
        // Uses the view's left, top, right and bottom in its parent, so the canvas must be drawn
        // in parent coordinates.
        clipBounds.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        clipPath.reset();
        clipPath.addRoundRect(clipBounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // The path is intersected with any clip set earlier on this canvas.
        canvas.clipPath(clipPath);
    }
}
