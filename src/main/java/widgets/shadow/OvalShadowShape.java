/*
 * Draws an oval drop shadow as two offset, optionally blurred ovals and clips content to a circle.
 * setStyle computes both oval bounds from the view rectangle and sets each paint's colour and
 * blur. draw then paints the outer oval before the inner one, so the inner one sits on top.
 * clipToView rebuilds the shared clipPath on each call as a circle centred on the view. Fields are
 * reused across calls instead of reallocated.
 */
package widgets.shadow;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;

import com.lanreto.livechat.ui.widgets.shadowlayout.ShadowLayout;

public final class OvalShadowShape implements ShadowShape {
    public final RectF innerBounds = new RectF();
    public final RectF outerBounds = new RectF();
    public final ShapeDrawable innerShadow = new ShapeDrawable(new OvalShape());
    public final ShapeDrawable outerShadow = new ShapeDrawable(new OvalShape());
    public final Path clipPath = new Path();
    /**
     * Read in prepareLayout, but nothing in this class sets it.
     */
    public final RectF layoutBounds = new RectF();

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawOval(outerBounds, outerShadow.getPaint());
        canvas.drawOval(innerBounds, innerShadow.getPaint());
    }

    @Override
    public final void setStyle(int innerColor, int outerColor, float innerOffset, float outerOffset, float innerBlur, float outerBlur, Rect bounds) {
        innerBounds.left = bounds.left;
        // Both ovals keep the view's width and move straight down. For example, bounds
        // (0,0,100,100) with innerOffset 4 give (0,4,100,104).
        innerBounds.top = bounds.top + innerOffset;
        innerBounds.right = bounds.right;
        innerBounds.bottom = bounds.bottom + innerOffset;

        outerBounds.left = bounds.left;
        outerBounds.top = bounds.top + outerOffset;
        outerBounds.right = bounds.right;
        outerBounds.bottom = bounds.bottom + outerOffset;

        innerShadow.getPaint().setColor(innerColor);
        // A blur of zero or less clears the mask filter, so a blur from an earlier call does not
        // persist.
        if (0 < innerBlur) {
            innerShadow.getPaint().setMaskFilter(new BlurMaskFilter(innerBlur, BlurMaskFilter.Blur.NORMAL));
        } else {
            innerShadow.getPaint().setMaskFilter(null);
        }

        outerShadow.getPaint().setColor(outerColor);
        if (0 < outerBlur) {
            outerShadow.getPaint().setMaskFilter(new BlurMaskFilter(outerBlur, BlurMaskFilter.Blur.NORMAL));
        } else {
            outerShadow.getPaint().setMaskFilter(null);
        }
    }

    @Override
    public final void prepareLayout(ShadowLayout layout) {
        // Appends a rounded rectangle with both radii equal to the layout width. clipToView resets
        // clipPath before using it.
        clipPath.addRoundRect(layoutBounds, layoutBounds.width(), layoutBounds.width(), Path.Direction.CW);
    }

    @Override
    public final void release() {

    }

    @Override
    public final void clipToView(Canvas canvas, View view) {
        clipPath.reset();
        // The diameter is the shorter side, with integer halving. For example, a 200×120 view at
        // left 10 and top 20 gets centre (110,80) and radius 60.
        final int radius = Math.min(view.getHeight(), view.getWidth());
        clipPath.addCircle(view.getLeft() + view.getWidth() / 2,
                view.getTop() + view.getHeight() / 2,
                radius / 2, Path.Direction.CW);
        // The path is intersected with any clip set earlier on this canvas.
        canvas.clipPath(clipPath);
    }
}
