package app.upgrade;

import java.util.Objects;

/**
 * Only prints the stack trace; a null throwable is ignored.
 */
public final class ErrorLogConsumer implements si.f_2<Throwable> {

    @Override public void accept(Throwable throwable) throws Exception {
        Objects.toString(throwable);
        if (throwable != null) throwable.printStackTrace();
    }
}
