/*
 * Lets an implementer hand out its d_2 instance through getDisposable().
 */
package reactive;

import app.rx.d_2;

public interface DisposableProvider<T> {

    d_2 getDisposable();
}
