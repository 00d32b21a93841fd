/*
 * RxJava error handler that prints the stack trace of any non-null throwable.
 */
package app.upgrade;

import java.util.Objects;
import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer<Throwable> {

    @Override public void accept(Throwable throwable) throws Exception {
        Objects.toString(throwable);
        if (throwable != null) throwable.printStackTrace();
    }
}
