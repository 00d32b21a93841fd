/*
 * Completes the profile load started by DetailFragment when no profile came in the arguments.
 */
package com.lanreto.livechat.module.mine;

import co.weldania.core.dao.User;

import com.lanreto.livechat.model.UserProfile;

import app.remote.ResultCallback;

public final class UserInfoCallback implements ResultCallback {
    public final DetailFragment fragment;

    public UserInfoCallback(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object o) {
        User user = (User) o;
        // The loading view is hidden on both paths.
        fragment.hideLoading();
        // The profile is stored before binding because bindUserProfile reads it from the fragment.
        fragment.userProfile = UserProfile.fromUser(user);
        fragment.bindUserProfile();
    }

    @Override
    public final void onError(String message) {
        // On error the profile stays null and nothing is bound.
        fragment.hideLoading();
    }
}
