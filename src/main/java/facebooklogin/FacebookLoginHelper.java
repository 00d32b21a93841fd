/*
 * Wraps the Facebook SDK login flow. The constructor registers this object on a fresh
 * CallbackManager, start asks for the public_profile permission, and the SDK later calls
 * onSuccess, onCancel or onError. Every callback casts callback to MiLoginActivity, so only that
 * activity can be passed in. Success writes the activity's openId and loginToken and then signs
 * in, while cancel and error share one failure path that shows a toast and logs.
 */
package facebooklogin;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.login.MiLoginActivity;
import com.lanreto.livechat.utility.UIHelper;

import java.util.Arrays;

import account.SessionManager;
import analytics.EventLogger;
import app.login.LoginCredentials;

/**
 * Facebook sign-in for the login screen. The account's user id and token are sent to the server
 * as channel 1, the Facebook code of the migration mapping; the activity's onActivityResult
 * passes results to callbackManager.
 */
public final class FacebookLoginHelper implements FacebookCallback<LoginResult> {
    public final Activity activity;
    public final SignInCallback callback;
    public final CallbackManager callbackManager;

    public FacebookLoginHelper(Activity activity, SignInCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.callbackManager = CallbackManager.Factory.create();
        // The SDK hands the login results for this callbackManager to this helper's three
        // callbacks.
        LoginManager.getInstance().registerCallback(callbackManager, this);
    }

    public void start() {
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));
    }

    @Override
    public void onSuccess(LoginResult result) {
        MiLoginActivity loginActivity = (MiLoginActivity) callback;
        EventLogger.logAuthorizeResult(loginActivity.loginChannel, "", true);
        loginActivity.openId = result.getAccessToken().getUserId();
        loginActivity.loginToken = result.getAccessToken().getToken();
        // Channel 1 carries the Facebook user id, the access token and the current self JID, and
        // migrateCode rides along as the tag.
        LoginCredentials credentials = new LoginCredentials(1, loginActivity.openId, loginActivity.loginToken, SessionManager.getSelfJid());
        credentials.tag = loginActivity.migrateCode;
        loginActivity.signInWith(credentials);
    }

    @Override
    public void onCancel() {
        onFailed("Facebook onCancel");
    }

    @Override
    public void onError(FacebookException error) {
        onFailed("Facebook onError " + error.getMessage());
    }

    /**
     * The reason is logged twice, once as an authorize failure and once as a sign-in failure,
     * while the toast shows only the fixed string.
     */
    private void onFailed(String reason) {
        MiLoginActivity loginActivity = (MiLoginActivity) callback;
        UIHelper.showLbeToast(loginActivity.getString(R.string.facebook_login_fail));
        EventLogger.logAuthorizeResult(loginActivity.loginChannel, reason, false);
        EventLogger.logSigninFailed(loginActivity.loginChannel, reason);
    }

    public interface SignInCallback {
    }
}
