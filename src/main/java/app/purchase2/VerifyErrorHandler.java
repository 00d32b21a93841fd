/*
 * Error consumer for the verification request that reports any failure to the callback as null,
 * the same value a skipped request gives; with a null callback it does nothing.
 */
package app.purchase2;

import com.lanreto.livechat.utility.Callback;

import app.remote.ErrorConsumer;

public final class VerifyErrorHandler extends ErrorConsumer {
    public final Callback callback;

    public VerifyErrorHandler(Callback callback) {
        this.callback = callback;
    }
    @Override
    public final void accept(Throwable throwable) throws Exception {
        if (this.callback != null) {
            this.callback.onResult(null);
        }
    }
}
