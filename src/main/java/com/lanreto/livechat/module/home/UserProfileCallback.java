/*
 * Converts a loaded User into a UserProfile and applies it to the session. Errors are ignored and
 * leave the session as it was.
 */
package com.lanreto.livechat.module.home;

import co.weldania.core.dao.User;

import account.SessionManager;
import app.remote.ResultCallback;
import com.lanreto.livechat.model.UserProfile;

public final class UserProfileCallback implements ResultCallback {
    @Override
    public final void onError(String message) {
    }

    @Override
    public final void onSuccess(Object o) {
        User user = (User) o;
        SessionManager.getInstance().applyUserProfile(UserProfile.fromUser(user));
    }
}
