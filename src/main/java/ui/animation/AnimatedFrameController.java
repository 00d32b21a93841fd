package ui.animation;

import android.support.rastermill.FrameSequence;
import android.support.rastermill.FrameSequenceDrawable;

import animation.Animation2;
import animation.AnimationEndListener;

/**
 * Plays a sequence of frames using {@link android.support.rastermill.FrameSequenceDrawable}.
 */
public final class AnimatedFrameController implements Animation2, FrameSequenceDrawable.OnFinishedListener {

    public AnimationEndListener listener;

    public final FrameSequenceDrawable player;
    public final FrameSequence frameSequence;

    /**
     * Registers this controller as the player's finished listener, so the player calls back into this
     * instance.
     */
    public AnimatedFrameController(FrameSequenceDrawable player, FrameSequence frameSequence) {

        this.player = player;
        this.frameSequence = frameSequence;
        this.player.setOnFinishedListener(this);
    }

    @Override
    public void setEndListener(AnimationEndListener listener) {

        // Replaces any earlier listener; only one is held at a time.
        this.listener = listener;
    }

    @Override
    public void start() {

        player.start();
    }

    @Override
    public void onFinished(FrameSequenceDrawable drawable) {
        if (listener != null) {
            listener.onAnimationEnd();
        }
    }
}
