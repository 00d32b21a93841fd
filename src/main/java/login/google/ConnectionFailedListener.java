/*
 * Handles a failed Google API client connection during login. It shows a sign-in failure toast and
 * logs both a login failure and a detailed message, each carrying the activity's loginChannel and
 * the connection result's error text. GoogleSignInHelper registers it through enableAutoManage.
 */
package login.google;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.login.MiLoginActivity;
import com.lanreto.livechat.utility.UIHelper;

import analytics.EventLogger;

import login.google.GoogleSignInHelper.SignInCallback;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * The same callback object must also be a MiLoginActivity, because onConnectionFailed casts it
     * to read resources and loginChannel.
     */
    public final SignInCallback listener;

    public ConnectionFailedListener(SignInCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        final MiLoginActivity activity = (MiLoginActivity) this.listener;
        result.getErrorMessage();
        UIHelper.showLbeToast(activity.getResources().getString(R.string.sign_in_failed));
        // Passes false as the third argument, whatever the failure reason.
        EventLogger.logLoginFailure(activity.loginChannel, result.getErrorMessage(), false);
        EventLogger.logLoginMessage(activity.loginChannel, "Google onGoogleConnectionFailed :" + result.getErrorMessage());
    }
}
