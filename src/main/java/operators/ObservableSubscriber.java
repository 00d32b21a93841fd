/*
 * Defers the mapping until subscription: each observer gets the source wrapped as an Observable,
 * with the raw function applied to every item, and receives the mapped items, errors and
 * completion.
 */
package operators;

/**
 * An Observable of the source's items passed through a mapping function.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ObservableSubscriber<T, R> extends io.reactivex.Observable<R> {
    public final io.reactivex.ObservableSource<T> source;
    public final io.reactivex.functions.Function function;

    public ObservableSubscriber(io.reactivex.ObservableSource<T> source, io.reactivex.functions.Function function) {
        this.source = source;
        this.function = function;
    }

    @Override
    protected void subscribeActual(io.reactivex.Observer<? super R> observer) {
        // Each subscribe call builds a fresh chain, so the source is subscribed to once per
        // observer.
        io.reactivex.Observable.wrap(source).map(function).subscribe(observer);
    }
}
