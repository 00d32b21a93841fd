/*
 * Contract for a loaded animation: setEndListener registers the end callback, and start plays the
 * animation.
 */
package animation;

/**
 * An animation that has been loaded and can be played once.
 */
public interface Animation2 {
    /** The listener hears when the animation has played to its end. */
    void setEndListener(AnimationEndListener listener);

    void start();
}
