/*
 * Click handler that sets the activity's login channel to facebook, starts login, then logs the
 * click event.
 */
package app.login;

import android.view.View;

import analytics.EventLogger;
import com.lanreto.livechat.module.login.MiLoginActivity;

public final class FacebookLoginClickListener implements View.OnClickListener {
    public final MiLoginActivity activity;


    public FacebookLoginClickListener(MiLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MiLoginActivity miLoginActivity = activity;
        // Set before startLogin, so the channel is already assigned when startLogin runs.
        miLoginActivity.loginChannel = "facebook";
        miLoginActivity.startLogin();
        EventLogger.logEvent("event_accreditFb_dialog_signin_click");
    }
}
