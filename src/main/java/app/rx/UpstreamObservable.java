/*
 * Abstract Maybe producing R that keeps an upstream MaybeSource of T for subclasses.
 */
package app.rx;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

public abstract class UpstreamObservable<T, R> extends Maybe<R> {
    public final MaybeSource<T> source;

    public UpstreamObservable(MaybeSource<T> source) {
        this.source = source;
    }
}
