/*
 * Turns a jid string into a UserProfile by loading the matching User from the auth user store and
 * converting it. SessionManager's start sequence uses it to fill userProfile.
 */
package account;

import auth.AuthManager;

import co.weldania.core.dao.User;

import com.lanreto.livechat.model.UserProfile;
import io.reactivex.functions.Function;

public final class JidToProfileMapper implements Function {
    @Override
    public final Object apply(final Object o) throws Exception {
        String jid = (String) o;
        User user = AuthManager.userStore().loadUserFromJid(jid);
        return UserProfile.fromUser(user);
    }
}
