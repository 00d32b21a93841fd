/*
 * An RxJava Consumer of Throwable whose accept discards each error without action.
 */
package app.consumers;

import io.reactivex.functions.Consumer;

public class ErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable th2) throws Exception {
    }
}
