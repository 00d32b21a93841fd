/*
 * Holds a volatile cancelled flag that run sets once; kind is stored but run ignores it.
 */
package requestguard;

/**
 * Guards a pending request: running it marks the request as cancelled, so a late answer is
 * dropped.
 */
public final class BaseRequestGuard implements Runnable {
    public final int kind;
    /**
     * Volatile so that a check made on another thread sees the cancellation.
     */
    public volatile boolean cancelled;

    public BaseRequestGuard(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        cancelled = true;
    }
}
