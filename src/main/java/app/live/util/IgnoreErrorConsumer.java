/*
 * Error consumer that accepts any throwable and does nothing with it, so a failing request ends
 * quietly.
 */
package app.live.util;

import app.remote.ErrorConsumer;

public final class IgnoreErrorConsumer extends ErrorConsumer {

    @Override
    public final void accept(Throwable t) throws Exception {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Throwable t = (Throwable) obj;
    }
}
