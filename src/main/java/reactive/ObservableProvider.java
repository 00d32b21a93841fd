/*
 * Exposes a j_2 parameterised by T through getObservable().
 */
package reactive;

import app.network.j_2;

public interface ObservableProvider<T> {


    j_2<T> getObservable();
}
