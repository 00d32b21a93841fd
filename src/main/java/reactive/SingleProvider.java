/*
 * Exposes an RxJava Observable of T through getSingle().
 */
package reactive;

import io.reactivex.Observable;

public interface SingleProvider<T> {

    Observable<T> getSingle();
}
