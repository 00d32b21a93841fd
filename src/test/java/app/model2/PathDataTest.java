/*
 * Checks that PathData turns SVG path data into an Android Path, judging each result only by the
 * bounding box that Robolectric computes for the built path.
 */
package app.model2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Path;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PathDataTest {

    private static RectF bounds(String svgPath) {
        Path path = new Path();
        new PathData(svgPath).buildPath(path);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        return bounds;
    }

    @Test
    public void horizontalAndVerticalLinesKeepTheOtherCoordinate() {
        // H20 keeps y at 10 and V30 keeps x at 20, so the points (0,10), (20,10) and (20,30) span
        // left 0, top 10, right 20, bottom 30.
        assertEquals(new RectF(0, 10, 20, 30), bounds("M0 10 H20 V30"));
    }

    @Test
    public void smoothCurvesContinueFromTheLastControlPoint() {
        RectF absolute = bounds("M0 0 Q5 10 10 0 T20 0 S30 10 30 0");
        assertEquals(30f, absolute.right, 0f);
        // T mirrors Q's control point (5, 10) to (15, -10), so the path dips below the start.
        assertTrue(absolute.top < 0);
        // In the relative form, t10 0 from (10,0) ends at (20,0), and s10 10 10 0 puts its control
        // at (30,10) and its end at (30,0), the absolute points, so the bounds must be equal.
        assertEquals(absolute, bounds("m0 0 q5 10 10 0 t10 0 s10 10 10 0"));
    }
}
