// Stand-in for the Facebook SDK's LoginManager (a sign-in service): no Facebook app or server here, so a login answers with the current AccessToken, which is none unless a test's own call sets one.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private Manager callbackManager;
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callbackManager = (Manager) callbackManager;
        this.callback = callback;
    }

    /** The result arrives as the real SDK's does: through the registered callback, at once. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (callbackManager != null) {
            // The SDK opens its sign-in screen and answers later; this stub opens nothing and
            // answers at once, and without a registered manager nothing happens.
            callbackManager.onActivityResult(Manager.REQUEST_CODE, Activity.RESULT_OK, null);
        }
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    void deliver() {
        FacebookCallback<LoginResult> cb = callback;
        if (cb == null) {
            return;
        }
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token != null) {
            cb.onSuccess(new LoginResult(token));
        } else {
            cb.onError(new FacebookException("no Facebook account"));
        }
    }

    public static final class Manager implements CallbackManager {
        static final int REQUEST_CODE = 64206;

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE) {
                return false;
            }
            INSTANCE.deliver();
            return true;
        }
    }
}
