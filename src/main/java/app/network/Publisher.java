/*
 * A source that pushes values of type T to a Reactive Streams Subscriber.
 */
package app.network;

import org.reactivestreams.Subscriber;

public interface Publisher<T> {
    public void subscribe(Subscriber<? super T> s);
}
