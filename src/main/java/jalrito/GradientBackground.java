/*
 * Horizontal two-colour gradient whose starting colours come from app resources. The update
 * listener later replaces these colours on each frame.
 */
package jalrito;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;

public final class GradientBackground extends GradientDrawable {

    public ValueAnimator animator;

    public GradientBackground() {
        int[] colors = new int[2];
        // Reads colours through the application instance, so that instance must exist before
        // construction.
        colors[0] = MiApp.instance.getResources().getColor(R.color.match_bg_first_color);
        colors[1] = MiApp.instance.getResources().getColor(R.color.match_bg_second_color);
        setOrientation(Orientation.LEFT_RIGHT);
        setColors(colors);
    }
}
