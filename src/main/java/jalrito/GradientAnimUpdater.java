/*
 * Recolours the gradient background on each animation frame by blending between two colours. The
 * animated value drives an ArgbEvaluator: from 0 to 1 it blends from the first colour to the
 * second, and above 1 it blends back from the second to the first.
 */
package jalrito;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;

public final class GradientAnimUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final GradientBackground drawable;
    public final ArgbEvaluator evaluator;
    public final int[] colors;

    public GradientAnimUpdater(GradientBackground drawable, ArgbEvaluator evaluator, int[] colors) {
        this.drawable = drawable;
        this.evaluator = evaluator;
        this.colors = colors;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        GradientBackground gradientBackground = this.drawable;
        // The animator must produce Float values, or this cast throws.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // Both entries later get the same blended colour, so the drawable shows one solid colour
        // for each frame.
        int[] gradientColors = new int[2];
        // Values above 1 run the colour blend back from the second colour to the first
        if (floatValue > 1.0f) {
            // Example: a value of 1.25 gives fraction 0.25 from colors[1] toward colors[0], a
            // quarter of the way back.
            gradientColors[0] = (Integer) this.evaluator.evaluate(floatValue - 1.0f, this.colors[1], this.colors[0]);
            gradientColors[1] = (Integer) this.evaluator.evaluate(floatValue - 1.0f, this.colors[1], this.colors[0]);
        } else {
            gradientColors[0] = (Integer) this.evaluator.evaluate(floatValue, this.colors[0], this.colors[1]);
            gradientColors[1] = (Integer) this.evaluator.evaluate(floatValue, this.colors[0], this.colors[1]);
        }
        gradientBackground.setColors(gradientColors);
    }
}
