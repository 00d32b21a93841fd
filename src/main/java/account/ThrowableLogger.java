package account;

import app.remote.ErrorConsumer;

/**
 * Error consumer for the veego info request; it turns each throwable into its string form.
 */
public final class ThrowableLogger extends ErrorConsumer {
    @Override
    public final void accept(final Throwable throwable) throws Exception {
        throwable.toString();
    }
}
