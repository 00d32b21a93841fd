/*
 * Maps a jid to its user, loaded through AuthManager, for loadUserProfile's observable.
 */
package app.videocall;

import auth.AuthManager;
import io.reactivex.functions.Function;

public final class UserLoader implements Function {
    @Override
    public final Object apply(Object jid) throws Exception {
        return AuthManager.users().loadUserFromJid((String) jid);
    }
}
