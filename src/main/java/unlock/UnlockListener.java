/*
 * A single-method callback with no arguments and no result.
 */
package unlock;

/**
 * Told to unlock (the footer's unlock button once the unlock is paid).
 */
public interface UnlockListener {
    void unlock();
}
