package app.videocall;

import auth.AuthManager;
import functions.ValueFunction;

/**
 * Loads the user for a jid string in the reactive chain.
 */
public final class UserLoader implements ValueFunction {
    @Override
    public final Object apply(Object jid) throws Exception {
        return AuthManager.users().loadUserFromJid((String) jid);
    }
}
