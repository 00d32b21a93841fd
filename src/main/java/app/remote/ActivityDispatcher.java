/*
 * Routes one RxJava emission to a ResultCallback, with the behaviour chosen by the variant given
 * at construction. Variant 0 treats the value as an activity response and reports it as a success.
 * Every other variant reports the value's string form as an error.
 */
package app.remote;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$ActivityResponse;

import io.reactivex.functions.Consumer;

public final class ActivityDispatcher implements Consumer {
    public final int variant;
    public final ResultCallback callback;

    public ActivityDispatcher(ResultCallback callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void accept(Object object) {
        int variant = this.variant;
        ResultCallback callback = this.callback;
        switch (variant) {
            case 0: {
                VCProto$ActivityResponse response = (VCProto$ActivityResponse) object;
                // A null callback makes the success branch do nothing, so the response is dropped.
                if (callback != null) {
                    callback.onSuccess(response);
                }
                return;
            }
            default:
                callback.onError(object.toString());
                return;
        }
    }
}
