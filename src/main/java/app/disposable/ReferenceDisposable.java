/*
 * Holds a resource in an atomic reference; dispose swaps it to null and runs it, and a null
 * reference counts as disposed.
 */
package app.disposable;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

    private static final long serialVersionUID = 6537757548749041217L;

    public ReferenceDisposable( T value) {
        super(value);
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            // getAndSet gives the resource to exactly one racing caller, so it runs at most once;
            // the cast requires T to be a Runnable.
            T resource = getAndSet(null);
            if (resource != null) {
                ((Runnable) resource).run();
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }

}
