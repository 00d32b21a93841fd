package ui.animation;

import android.support.rastermill.FrameSequence;
import android.support.rastermill.a_2;

import animation.Animation2;
import animation.AnimationEndListener;

/**
 * Plays a sequence of frames using {@link android.support.rastermill.a_2}.
 */
public final class AnimatedFrameController implements Animation2, a_2.d_2 {

    public AnimationEndListener listener;

    public final a_2 player;
    public final FrameSequence frameSequence;

    /**
     * Registers this controller on the player's v field, so the player calls back into this
     * instance.
     */
    public AnimatedFrameController(a_2 player, FrameSequence frameSequence) {

        this.player = player;
        this.frameSequence = frameSequence;
        this.player.v = this;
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
}
