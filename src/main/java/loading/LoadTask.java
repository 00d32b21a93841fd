/*
 * Callback for a load that reports only its failure.
 */
package loading;

/**
 * A load that can be told it failed.
 */
public interface LoadTask {
    void onError();
}
