/*
 * Checks a MsgJalriToListResponse before it reaches the callback: only a non-null response whose
 * resultCode is 1 counts as success, and without a callback the response is dropped.
 */
package app.remote;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$MsgJalriToListResponse;

import jalrito.GreetCallback;
import io.reactivex.functions.Consumer;

public final class JalriToListConsumer implements Consumer<VCProto$MsgJalriToListResponse> {
    public final ResultCallback callback;

    public JalriToListConsumer(GreetCallback greetCallback) {
        this.callback = greetCallback;
    }

    @Override // Consumer
    public void accept(VCProto$MsgJalriToListResponse msgJalriToListResponse) throws Exception {
        if (this.callback != null) {
            // Any other code, such as 0 or 2, and a null response give onError with an empty
            // message, so the caller can't read the code from it.
            if (msgJalriToListResponse == null || msgJalriToListResponse.resultCode != 1) {
                this.callback.onError("");
            } else {
                this.callback.onSuccess(msgJalriToListResponse);
            }
        }
    }
}
