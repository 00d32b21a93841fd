/*
 * Two-method callback, so it cannot be written as a lambda.
 */
package animation;

/**
 * Hears the outcome of loading an animation: loaded (the starter plays it) or failed.
 */
public interface AnimationStarter {
    void onLoaded(Animation2 animation);

    void onFailed();
}
