/*
 * Handles the success of an account_info request. It casts the RxJava result to an account service
 * response and, when the result code is 1, stores the first account info in the session. The
 * callback then gets that info, or the info the session already holds.
 */
package account;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountServiceResponse;
import com.lanreto.livechat.utility.Callback;

import io.reactivex.functions.Consumer;

/**
 * Takes the signed-in user's account info from an account_info answer (result code 1) into the
 * session, then tells the observer, if any.
 */
public final class TargetUserConsumer implements Consumer<Object> {
    public final SessionManager session;
    public final Callback callback;

    public TargetUserConsumer(SessionManager session, Callback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) throws Exception {
        VCProto$AccountServiceResponse response = (VCProto$AccountServiceResponse) o;
        VCProto$AccountInfo info = null;
        // Any other code, a null response or an empty list leaves the session untouched.
        if (response != null && response.resultCode == 1 && response.accountInfos != null && response.accountInfos.length > 0) {
            info = response.accountInfos[0];
            session.applyAccountInfo(info);
        }
        if (callback != null) {
            callback.onResult(info != null ? info : session.accountInfo);
        }
    }
}
