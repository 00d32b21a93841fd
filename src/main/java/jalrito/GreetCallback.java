/*
 * Result callback for a greeting list request. On success it stores the jid and the response's
 * greeting infos in the shared state. On error it only logs the message.
 */
package jalrito;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$MsgJalriToListResponse;
import com.lanreto.livechat.utility.LogMessages;

import app.remote.ResultCallback;

public final class GreetCallback implements ResultCallback {

    public final JalriToState state;
    public final String jid;

    public GreetCallback(JalriToState state, String jid) {
        this.state = state;
        this.jid = jid;
    }

    @Override
    public final void onError(String errorMessage) {
        LogMessages.log("error reason = " + errorMessage);
    }

    @Override
    public final void onSuccess(Object typedReference) {
        // Stores the list without checking resultCode, so any successful delivery overwrites both
        // fields.
        VCProto$MsgJalriToListResponse response = (VCProto$MsgJalriToListResponse) typedReference;
        this.state.jid = this.jid;
        this.state.infos = response.greetInfos;
    }
}
