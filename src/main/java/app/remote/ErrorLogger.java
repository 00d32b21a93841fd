/*
 * Forwards a stream error to a ResultCallback as the throwable's string text, with the variant
 * choosing between two branches.
 */
package app.remote;

import io.reactivex.functions.Consumer;

public final class ErrorLogger implements Consumer {
    public final int variant;
    public final ResultCallback callback;

    public ErrorLogger(ResultCallback callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void accept(Object object) {
        int variant = this.variant;
        ResultCallback callback = this.callback;
        switch (variant) {
            case 0: {
                Throwable throwable = (Throwable) object;
                // Variant 0 tolerates a null callback and then does nothing.
                if (callback != null) {
                    callback.onError(throwable.toString());
                }
                return;
            }
            default: {
                // Other variants call the callback without a null check, so their callers must
                // supply one.
                Throwable throwable = (Throwable) object;
                throwable.toString();
                callback.onError(throwable.toString());
                return;
            }
        }
    }
}
