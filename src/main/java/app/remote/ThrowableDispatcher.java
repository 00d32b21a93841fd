/*
 * Variant 0 passes a throwable's string to the callback's onError, but only when a callback
 * exists. Other variants cast the value to FriendListHolder and pass it to onSuccess.
 */
package app.remote;

import friendlist.FriendListHolder;
import io.reactivex.functions.Consumer;

public final class ThrowableDispatcher implements Consumer {
    public final int variant;
    public final ResultCallback callback;

    public ThrowableDispatcher(ResultCallback callback, int variant) {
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
                if (callback != null) {
                    callback.onError(throwable.toString());
                }
                return;
            }
            default:
                // This branch has no null check, so a callback is required for any variant other
                // than 0.
                callback.onSuccess((FriendListHolder) object);
                return;
        }
    }
}
