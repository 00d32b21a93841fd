/*
 * Reacts to activity lifecycle events for the app. When an activity starts, it may queue an
 * upgrade check on MiApp's background handler, and it runs a per-activity task: on Android 9 and
 * later a MinorTasks posted to the window, and before that SharedAnchorHelper.checkClipboard. When
 * an activity resumes, it logs a missing chat connection and asks AuthManager to reconnect, unless
 * the activity is one of a fixed set of sign-in, registration, splash, conflict and maintenance
 * screens. It reads the MiApp's updateHandler, so it must be registered after that handler exists.
 * MiApp.onCreate registers it in that order. The other callbacks do nothing.
 */
package com.lanreto.livechat;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.core.widget.MinorTasks;

import co.weldania.xmpp.XMPPManager;

import com.facebook.CustomTabActivity;
import com.facebook.CustomTabMainActivity;
import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.lanreto.livechat.module.dialog.MiConnectConflictActivity;
import com.lanreto.livechat.module.dialog.SharedAnchorHelper;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.module.login.MiLoginActivity;
import com.lanreto.livechat.module.maintanance.MaintenanceDialogActivity;
import com.lanreto.livechat.module.maintanance.MaintenancePrepareDialogActivity;
import com.lanreto.livechat.module.register.RegisterAgeActivity;
import com.lanreto.livechat.module.register.RegisterGenderActivity;
import com.lanreto.livechat.module.register.RegisterNameActivity;
import com.lanreto.livechat.module.splash.MiSplashActivity;

import analytics.EventLogger;

import auth.AuthManager;

import account.SessionManager;

import params.EventParams;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    private final MiApp app;

    public ActivityLifecycleListener(MiApp app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the home screen triggers the check. The hasMessages test keeps at most one pending
        // message with what 1, so returning to the home screen repeatedly does not stack up
        // checks. UpdateHandler handles what 1 by reading the stored self_update_info on the
        // application thread.
        if (activity instanceof HomeActivity && !app.updateHandler.hasMessages(1)) {
            app.updateHandler.sendEmptyMessage(1);
        }

        if (activity != null) {
            // On Android 9 and later the task is posted to the decor view, so it runs in a later
            // main-thread message rather than inside onStart. An activity without a window gets
            // neither branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (activity.getWindow() != null) {
                    activity.getWindow().getDecorView().post(new MinorTasks(activity, 5));
                }
            } else {
                SharedAnchorHelper.checkClipboard(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A resume of any listed screen neither logs nor reconnects. A null activity passes every
        // instanceof test, so it is not excluded.
        if (!(activity instanceof FacebookActivity)
                && !(activity instanceof RegisterGenderActivity)
                && !(activity instanceof RegisterAgeActivity)
                && !(activity instanceof RegisterNameActivity)
                && !(activity instanceof MiLoginActivity)
                && !(activity instanceof SignInHubActivity)
                && !(activity instanceof CustomTabActivity)
                && !(activity instanceof CustomTabMainActivity)
                && !(activity instanceof GoogleApiActivity)
                && !(activity instanceof MiSplashActivity)
                && !(activity instanceof MiConnectConflictActivity)
                && !(activity instanceof MaintenanceDialogActivity)
                && !(activity instanceof MaintenancePrepareDialogActivity)) {
            try {
                // A null connection is reported as event_xmpp_connection_null, with the user's JID
                // and the resumed activity's simple class name as source. A null activity gives an
                // empty source.
                if (XMPPManager.shared().getConnection() == null) {
                    String className = "";
                    if (activity != null) {
                        className = activity.getClass().getSimpleName();
                    }
                    EventParams params = EventLogger.createParams();
                    params.put("user_jid", SessionManager.getSelfJid());
                    params.put("source", className);
                    EventLogger.sendEvent("event_xmpp_connection_null", params);
                }

                // A reconnect is requested on every qualifying resume while the session is not
                // both connected and authenticated, including right after a null connection was
                // logged. Any exception from either manager is swallowed, so this callback never
                // throws.
                if (XMPPManager.shared().isConnectedAndAuthenticated()) {

                } else {
                    AuthManager.core().reconnect();
                }
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
