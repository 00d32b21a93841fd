/*
 * Adapts a Drawable to Animation2: start plays an AnimatedImageDrawable once and reports its end
 * through a one-shot callback, while any other drawable reports the end at once, inside start. The
 * end listener is read only when the end happens.
 */
package imaging;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import animation.Animation2;
import animation.AnimationEndListener;

/**
 * A decoded drawable played once: an animated image runs through its frames a single time, and a
 * still image has no frames to play, so it ends as soon as it starts.
 */
public final class DrawableAnimation implements Animation2 {
    public final Drawable drawable;
    public AnimationEndListener endListener;

    public DrawableAnimation(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void setEndListener(AnimationEndListener listener) {
        this.endListener = listener;
    }

    @Override
    public void start() {
        if (drawable instanceof AnimatedImageDrawable) {
            AnimatedImageDrawable animated = (AnimatedImageDrawable) drawable;
            // A repeat count of 0 plays the frames once with no repeats.
            animated.setRepeatCount(0);
            animated.registerAnimationCallback(new Animatable2.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable d) {
                    // The callback removes itself, so a later start registers a fresh one instead
                    // of piling up callbacks that would each fire.
                    animated.unregisterAnimationCallback(this);
                    if (endListener != null) {
                        endListener.onAnimationEnd();
                    }
                }
            });
            // The end comes later from the drawable, not during this call.
            animated.start();
            return;
        }
        // A still image ends synchronously, so the listener runs before start returns.
        if (endListener != null) {
            endListener.onAnimationEnd();
        }
    }
}
