/*
 * Error consumer that reads the throwable's message and discards it; the Object overload casts its
 * argument to Throwable first.
 */
package app.live.util;

import app.remote.ErrorConsumer;

public final class ErrorMessageLogger extends ErrorConsumer {

    @Override
    public final void accept(Throwable t) throws Exception {
        t.getMessage();
    }

    @Override
    public final void accept(Object obj) throws Exception {
        ((Throwable) obj).getMessage();
    }
}
