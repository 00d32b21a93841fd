/*
 * A releasable resource: dispose releases it and isDisposed reports whether that happened.
 */
package app.disposable;

public interface Disposable {
void dispose();

boolean isDisposed();
}
