/*
 * Hands each FriendRelativeResponse from an RxJava stream straight to the callback's onSuccess
 * without looking at its content; the callback must not be null.
 */
package app.remote;

import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$FriendRelativeResponse;

import io.reactivex.functions.Consumer;

public final class FriendRelativeConsumer implements Consumer<VeegoProto$FriendRelativeResponse> {
    public final ResultCallback callback;

    public FriendRelativeConsumer(ResultCallback responseCallback) {
        this.callback = responseCallback;
    }

    @Override // Consumer
    public void accept(VeegoProto$FriendRelativeResponse friendRelativeResponse) throws Exception {
        this.callback.onSuccess(friendRelativeResponse);
    }
}
