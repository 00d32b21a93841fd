/*
 * Wraps an SVGADrawable as an Animation2: start asks the drawable to redraw and posts the end call
 * on the main thread after a run time taken from the entity's frame count and FPS. The listener is
 * read only when the delayed call fires, so it may be set after start.
 */
package imageloading;

import android.os.Handler;
import android.os.Looper;

import animation.Animation2;
import animation.AnimationEndListener;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * A loaded SVGA animation shown by its drawable: a run lasts the entity's frames at its frame
 * rate, then the end listener hears of it.
 */
public final class SvgaAnimation implements Animation2 {
    public final SVGADrawable drawable;
    public AnimationEndListener listener;

    public SvgaAnimation(SVGADrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void setEndListener(AnimationEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        // With no entity loaded or an FPS of 0 the duration is 0, and the end is heard on a later
        // main loop turn, never inside start.
        SVGAVideoEntity entity = drawable.videoItem;
        // For example, 60 frames at 20 fps run for 3000 ms.
        long duration = entity != null && entity.FPS > 0 ? entity.frames * 1000L / entity.FPS : 0;
        // invalidateSelf asks the drawable's host to redraw it.
        drawable.invalidateSelf();
        // Each start posts its own delayed call and none is cancelled, so two starts give two end
        // calls.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) {
                listener.onAnimationEnd();
            }
        }, duration);
    }
}
