package app.rx;

import app.network.l_2;
import app.network.n_2;

/**
 * Base for operators that wrap exactly one upstream source.
 */
public abstract class UpstreamObservable<T, R> extends l_2<R> {
    public final n_2<T> source;

    public UpstreamObservable(n_2<T> source) {
        this.source = source;
    }
}
