/*
 * Reports a stream error to a ResultCallback as the throwable's string form. The two variants
 * behave alike: each casts the value to Throwable and skips the report when no callback was given.
 */
package app.remote;

import com.lanreto.livechat.module.messages.videohistory.MiMessageVideoHistoryFragment;

import io.reactivex.functions.Consumer;

public final class ErrorDispatcher implements Consumer {
    public final int variant;
    public final ResultCallback callback;

    public ErrorDispatcher(ResultCallback callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void accept(Object object) {
        int variant = this.variant;
        ResultCallback callback = this.callback;
        switch (variant) {
            case 0: {
                // A value that is not a Throwable throws ClassCastException here, so this is meant
                // for the error side of a subscription.
                Throwable throwable = (Throwable) object;
                if (callback != null) {
                    callback.onError(throwable.toString());
                }
                return;
            }
            default: {
                Throwable throwable = (Throwable) object;
                int loadFlag = MiMessageVideoHistoryFragment.DEFAULT_INDEX;
                if (callback != null) {
                    callback.onError(throwable.toString());
                }
                return;
            }
        }
    }
}
