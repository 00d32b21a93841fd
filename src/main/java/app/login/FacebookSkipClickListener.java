/*
 * Handles the skip action of the Facebook migration flow by showing a SkipDialog with two choices.
 * Skip closes both the SkipDialog and the activity's migrate dialog. Retry closes only the
 * SkipDialog and starts a Facebook login again. Each path logs its own event.
 */
package app.login;

import android.view.View;

import analytics.EventLogger;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.login.MiLoginActivity;
import signin.SkipDialog;

public final class FacebookSkipClickListener implements View.OnClickListener {
    public final MiLoginActivity activity;


    public FacebookSkipClickListener(MiLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SkipDialog dialog = SkipDialog.newInstance(R.string.facebook_skip_desc);
        final View.OnClickListener skipListener = new  View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                // dismissAllowingStateLoss lets both dialogs close even after the activity has
                // saved its state. activity.facebookMigrateDialog must be non-null when this runs.
                dialog.dismissAllowingStateLoss();
                activity.facebookMigrateDialog.dismissAllowingStateLoss();
                // Clearing this flag sends later sign-ins down the normal login path.
                activity.isMigrating = false;
            }
        };
        final View.OnClickListener retryListener = new  View.OnClickListener() {
            @Override
            public void onClick(View v2) {
                // Uses a plain dismiss, unlike the skip path; the migrate dialog stays open while
                // login is retried.
                dialog.dismiss();
                MiLoginActivity activity2 = activity;
                activity2.loginChannel = "facebook";
                activity2.startLogin();
                EventLogger.logEvent("event_accreditFb_fail_dialog_retry_click");
            }
        };
        dialog.cancelListener =skipListener;
        dialog.retryListener=retryListener;
        dialog.show(activity.getSupportFragmentManager(), "SkipDialog");
        EventLogger.logEvent("event_accreditFb_fail_dialog_show");
    }
}
