package app.remote;

import auth.AuthManager;

import android.text.TextUtils;

import io.reactivex.functions.Function;

/**
 * Loads a user for the given jid as a stream mapping step.
 */
public final class UserLoader implements Function {
    @Override // Function
    public Object apply(Object obj) throws Exception {
        String str = (String) obj;
        // An empty jid resolves to the current user.
        return TextUtils.isEmpty(str) ? AuthManager.currentUser() : AuthManager.core().loadUserFromJid(str);
    }
}
