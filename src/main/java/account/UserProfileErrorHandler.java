/*
 * Handles a failed profile lookup by printing the stack trace. When a callback is set, it hands
 * that callback the session's last stored profile, so the caller still gets a result.
 */
package account;

import com.lanreto.livechat.utility.Callback;

import app.remote.ErrorConsumer;

public final class UserProfileErrorHandler extends ErrorConsumer {
    public final SessionManager session;
    public final Callback callback;

    public UserProfileErrorHandler(SessionManager session) {
        this.session = session;
        this.callback = null;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (callback != null) {
            callback.onResult(session.userProfile);
        }
    }
}
