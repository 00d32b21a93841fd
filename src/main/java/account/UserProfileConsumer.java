/*
 * Stores each non-null profile from the jid-to-profile request in the session's userProfile; a
 * null profile leaves the previous one in place. When callback is non-null, it receives the
 * session's current profile.
 */
package account;

import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.utility.Callback;
import io.reactivex.functions.Consumer;

public final class UserProfileConsumer implements Consumer {

    public final SessionManager session;
    public final Callback callback;

    public UserProfileConsumer(SessionManager session) {
        this.session = session;
        this.callback = null;
    }

    @Override
    public final void accept(final Object o) throws Exception {
        UserProfile p = (UserProfile) o;
        if (p != null) {
            session.userProfile = p;
        }
        if (callback != null) {
            this.callback.onResult(session.userProfile);
        }
    }
}
