/*
 * An RxJava Consumer whose accept ignores every value passed to it.
 */
package app.consumers;

import io.reactivex.functions.Consumer;

public class ActionConsumer<T> implements Consumer<T> {
    @Override
    public void accept(T t) throws Exception {
    }
}
