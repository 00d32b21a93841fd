/*
 * Single-method callback, so a lambda can implement it.
 */
package animation;

/**
 * Hears an animation play to its end.
 */
public interface AnimationEndListener {
    void onAnimationEnd();
}
