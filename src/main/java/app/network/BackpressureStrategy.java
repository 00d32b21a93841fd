/*
 * Names the backpressure modes: missing, error, buffer, drop and latest.
 */
package app.network;

public enum BackpressureStrategy {
    MISSING,
    ERROR,
    BUFFER,
    DROP,
    LATEST;

    private BackpressureStrategy() {
    }
}
