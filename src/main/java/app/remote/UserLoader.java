package app.remote;

import auth.AuthManager;

import android.text.TextUtils;

import si.Function;

/**
 * Loads a user for the given jid as a stream mapping step.
 */
public final class UserLoader implements Function {
    @Override // si.Function
    public Object apply(Object obj) throws Exception {
        String str = (String) obj;
        // An empty jid resolves to the current user.
        return TextUtils.isEmpty(str) ? AuthManager.currentUser() : AuthManager.core().loadUserFromJid(str);
    }
}
