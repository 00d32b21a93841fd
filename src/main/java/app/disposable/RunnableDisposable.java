/*
 * Wraps a Runnable that runs on the first dispose; toString shows the disposed flag and the
 * current Runnable.
 */
package app.disposable;

public final class RunnableDisposable extends ReferenceDisposable<Runnable> {

    private static final long serialVersionUID = -8219729196779211169L;

    public RunnableDisposable( Runnable value) {
        super(value);
    }

    @Override
    public  String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}
