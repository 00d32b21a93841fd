/*
 * Handles a failed account_info request so the callback still gets an answer: the account info the
 * session holds at the time of the failure.
 */
package account;

import com.lanreto.livechat.utility.Callback;

import app.remote.ErrorConsumer;

/**
 * Prints the error of an account_info request and tells the observer, if any, with the account
 * info the session already holds.
 */
public final class TargetUserErrorHandler extends ErrorConsumer {
    public final Callback callback;

    public TargetUserErrorHandler(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (callback != null) {
            callback.onResult(SessionManager.getInstance().accountInfo);
        }
    }
}
