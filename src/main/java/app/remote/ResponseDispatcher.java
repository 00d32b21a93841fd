/*
 * Delivers a stream value to a ResultCallback according to variant. Variant 0 reports an unfriend
 * response as a success. Variant 1 reports a throwable's string as an error. Other variants report
 * a list as a success.
 */
package app.remote;

import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$UnFriendResponse;
import com.lanreto.livechat.module.messages.videohistory.MiMessageVideoHistoryFragment;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ResponseDispatcher implements Consumer {
    public final int variant;
    public final ResultCallback callback;

    public ResponseDispatcher(ResultCallback callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void accept(Object object) {
        int variant = this.variant;
        ResultCallback callback = this.callback;
        switch (variant) {
            case 0: {
                VeegoProto$UnFriendResponse response = (VeegoProto$UnFriendResponse) object;
                // The success branches skip the call when no callback is set.
                if (callback != null) {
                    callback.onSuccess(response);
                }
                return;
            }
            case 1:
                // This branch calls the callback without a null check, so variant 1 needs a
                // non-null callback.
                callback.onError(((Throwable) object).toString());
                return;
            default: {
                List list = (List) object;
                int loadFlag = MiMessageVideoHistoryFragment.DEFAULT_INDEX;
                if (callback != null) {
                    callback.onSuccess(list);
                }
                return;
            }
        }
    }
}
