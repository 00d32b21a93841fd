/*
 * Contract for shadow shapes. setStyle sets the bounds, colours and blur, draw paints the shadow,
 * and clipToView clips the canvas to the view's shape.
 */
package widgets.shadow;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.lanreto.livechat.ui.widgets.shadowlayout.ShadowLayout;

public interface ShadowShape {
    void draw(Canvas canvas);

    void setStyle(int color1, int color2, float offset1, float offset2, float blur1, float blur2, Rect rect);

    void prepareLayout(ShadowLayout layout);

    void release();

    void clipToView(Canvas canvas, View view);

}
