/*
 * Applies a loaded user to the session: the result is cast to User, converted to a UserProfile and
 * passed to the SessionManager. Errors are ignored.
 */
package friendlist;

import co.weldania.core.dao.User;

import com.lanreto.livechat.model.UserProfile;

import account.SessionManager;

import app.remote.ResultCallback;

public final class ProfileLoadCallback implements ResultCallback {

    @Override
    public final void onSuccess(Object user) {
        final User user1 = (User) user;

        final SessionManager sessionManager = SessionManager.getInstance();
        sessionManager.applyUserProfile(UserProfile.fromUser(user1));
    }

    @Override
    public final void onError(String s) {

    }
}
