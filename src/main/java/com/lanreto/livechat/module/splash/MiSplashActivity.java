/*
 * Runs the startup screen. init loads server configuration, starts a remote config fetch, hides
 * the navigation bar and clears notifications, then either posts deferred work on API 28 and above
 * or calls handleMigration directly. handleMigration takes migration JSON from the intent or, when
 * enabled, from the clipboard. Without it, the stored or a fresh account signs in; with it, the
 * channel decides between the login screen and a migrate request. Each sign-in outcome reaches the
 * shared loginCallback, whose branch depends on loggedIn, and which opens the next screen and
 * finishes this activity.
 */
package com.lanreto.livechat.module.splash;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;

import androidx.activity.SplashRunnable;

import account.SessionManager;

import analytics.EventLogger;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.module.login.MiLoginActivity;
import com.lanreto.livechat.module.notify.NotificationHelper;
import com.lanreto.livechat.utility.UIHelper;

import app.databinding.ShimmerBinding;

import config.fetch.CallbackQueue;
import config.fetch.ConfigFetchCallback;

import com.trello.rxlifecycle3.LifecycleTransformer;

import app.login.LoginCredentials;
import app.login.LoginHelper;
import app.login.MigrateCallback;
import app.login.SignInCallback;

import app.maintenance.MaintenanceState;

import org.json.JSONException;
import org.json.JSONObject;

import app.remote.RequestFactory;
import app.remote.RequestParams;
import app.remote.ResultCallback;

import app.remoteconfig2.ServerConfigLoader;
import app.remoteconfig2.ServerConfigManager;

import app.config2.ConfigurationStore;

import source.ConfigSourceBase;

import java.util.ArrayList;

public class MiSplashActivity extends MiVideoChatActivity<ShimmerBinding> {

    /**
     * Created in the constructor and registered through addCallback; both sign-in paths pass it
     * down, so success and failure end here.
     */
    public final ResultCallback loginCallback;

    /**
     * Set true only on the migrate-request path; it selects the migration branch in both onSuccess
     * and onError.
     */
    public boolean loggedIn = false;

    public String userName = null;
    public String channel = null;
    /**
     * handleMigration replaces this with the resolved JSON or null, and onError forwards it to
     * migrate login.
     */
    public String migrateJson = "";

    public MiSplashActivity() {
        ResultCallback resultCallback =
                new ResultCallback() {
                    @Override
                    public void onError(String errorMessage) {
                        EventLogger.logSigninFailed(ConfigurationStore.getInstance().readString("login_channel"), errorMessage);
                        // After a failed migrate request, the user goes to migrate login with the
                        // same JSON; otherwise the user goes to the login screen with source
                        // visitor_register_failed.
                        if (loggedIn) {
                            MiLoginActivity.startMigrateLogin(MiSplashActivity.this, migrateJson);
                        } else {
                            MiLoginActivity.startWithSource(
                                    MiSplashActivity.this, "visitor_register_failed", false);
                        }

                        // Maintenance config is fetched before finishing, whichever branch ran.
                        MaintenanceState.getInstance().fetchConfig();
                        MiSplashActivity.this.finish();
                    }

                    @Override
                    public void onSuccess(Object result) {

                        if (loggedIn) {

                            Bundle extras = null;
                            if (getIntent() != null) {
                                extras = getIntent().getExtras();
                            }
                            String userName = MiSplashActivity.this.userName;
                            String channel = MiSplashActivity.this.channel;

                            Intent intent =
                                    new Intent(
                                            MiSplashActivity.this, HomeActivity.class);
                            // NEW_TASK with CLEAR_TASK empties the task before HomeActivity
                            // starts, so no earlier screen stays beneath it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            if (extras != null) {
                                // The original extras are copied first, so the userName and
                                // channel put after them override any keys with the same names.
                                intent.putExtras(extras);
                            }
                            intent.putExtra("userName", userName);
                            intent.putExtra("channel", channel);

                            MiSplashActivity.this.startActivity(intent);
                            MiSplashActivity.this.finish();

                        } else {
                            UIHelper.launchHomeActivity(MiSplashActivity.this);
                            MiSplashActivity.this.finish();
                        }

                        // Success is logged only after the next screen has started, with the
                        // channel read from stored configuration.
                        EventLogger.logSigninSuccess(ConfigurationStore.getInstance().readString("login_channel"));
                    }
                };
        addCallback(resultCallback);
        loginCallback = resultCallback;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public final void init() {
        ServerConfigManager.getInstance().load();
        ServerConfigManager serverConfigManager = ServerConfigManager.getInstance();
        ServerConfigLoader serverConfigLoader = new ServerConfigLoader(serverConfigManager);
        CallbackQueue callbackQueue = serverConfigManager.callbackQueue;
        // The fetch starts only when a fetcher source exists. Both timestamps come from
        // elapsedRealtime, which keeps counting in deep sleep and ignores wall-clock changes.
        if (callbackQueue.fetchers == null) {
            new IllegalStateException("null fetchers!");
        } else {
            long startTime = SystemClock.elapsedRealtime();
            ArrayList list = new ArrayList<>();
            ConfigSourceBase fetchers = callbackQueue.fetchers;
            long fetchStartTime = SystemClock.elapsedRealtime();
            fetchers.fetchConfig(
                    new ConfigFetchCallback(
                            callbackQueue, fetchers, serverConfigLoader, list, startTime, fetchStartTime));
        }

        UIHelper.hideNavigationBar(this);
        NotificationHelper.cancelAll();

        // On API 28 and above, the runnable is queued on the decor view and runs on the main
        // thread once the view is attached; earlier versions call handleMigration at once. Without
        // a window, init stops here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (getWindow() == null) {
                return;
            }

            getWindow()
                    .getDecorView()
                    .post(
                            new SplashRunnable(this, 14));
        } else {
            handleMigration();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The shimmer runs only while the screen is visible: it starts in onStart and stops in
        // onStop.
        binding.shimmerLayout.startShimmerAnimation();
    }

    @Override
    public final void onStop() {
        super.onStop();
        binding.shimmerLayout.stopShimmerAnimation();
    }

    public final void handleMigration() {
        String migrateCode;
        String migrateJson = getIntent().getStringExtra("migrateJson");
        // An intent extra is used as given; only clipboard text goes through the checks below.
        if (migrateJson == null) {
            if (ConfigurationStore.getInstance().readBoolean("clipboard_migrate_enabled")) {
                ClipboardManager clipboard =
                        (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                try {
                    if (clipboard.hasPrimaryClip()) {
                        // Only the first clip item is used; its text is Base64-decoded.
                        ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);

                        String string = null;
                        if (item.getText() != null) {
                            byte[] data = item.getText().toString().getBytes("UTF-8");
                            // The text must be Base64: invalid input throws
                            // IllegalArgumentException, which is caught below and leaves
                            // migrateJson null. A clip with no text also yields null.
                            string = new String(Base64.decode(data, Base64.DEFAULT));
                        }
                        migrateJson = string;
                    }

                } catch (Exception e) {
                    // clipboard content that cannot be decoded is ignored
                }
                // Decoded text is kept only if it contains "migrateCode", "channel" and this app's
                // package name as substrings; text missing any of them is discarded.
                if (!(migrateJson != null
                        && migrateJson.contains("migrateCode")
                        && migrateJson.contains("channel")
                        && migrateJson.contains(MiApp.instance.getPackageName()))) {
                    migrateJson = null;
                }
            } else {
                migrateJson = null;
            }
        }

        this.migrateJson = migrateJson;
        ResultCallback loginCallback = this.loginCallback;
        if (migrateJson == null) {
            VCProto$UserInfo userInfo = SessionManager.getInstance().getUserInfo();
            // Runs once: the flag is set first, then a valid stored user has id and password cleared
            // and saved back.
            if (!ConfigurationStore.getInstance().readBoolean("new_version_login")) {
                ConfigurationStore.getInstance().putBoolean2("new_version_login", true);

                if (LoginHelper.isUserInfoValid(userInfo)) {
                    userInfo.userId = "";
                    userInfo.password = "";
                    SessionManager.getInstance().applyUserInfo(userInfo);
                }
            }

            // Checked again after the one-time reset, so it sees the cleared id and password.
            boolean userValid = LoginHelper.isUserInfoValid(userInfo);
            // The validity flag travels with the callback and also chooses between account login
            // with jid and password and login with fresh default credentials.
            SignInCallback signInCallback =
                    new SignInCallback(loginCallback, userValid);
            if (userValid) {
                LoginHelper.loginWithAccount(
                        this, userInfo.jid, userInfo.password, signInCallback);
            } else {
                LoginHelper.loginWithCredentials(
                        this, new LoginCredentials(), signInCallback);
            }

        } else {
            try {
                JSONObject jsonObject = new JSONObject(migrateJson);
                // optInt gives 0 when the key is missing or not numeric, which maps to an empty
                // channel. For example, {"channel":4} gives "visitor", while 1 and 2 map to
                // provider names.
                final int channel = jsonObject.optInt("channel");
                if (channel == 1) {
                    this.channel = "facebook";
                } else if (channel == 2) {
                    this.channel = "google";
                } else if (channel != 4) {
                    this.channel = "";
                } else {
                    this.channel = "visitor";
                }

                migrateCode = jsonObject.optString("migrateCode");
                userName = jsonObject.optString("userName");

                // Channel 1 only opens migrate login with the JSON; loggedIn stays false, and this
                // activity is not finished here.
                if (channel == 1) {

                    MiLoginActivity.startMigrateLogin(this, migrateJson);
                } else {
                    // Set before the request, so either callback outcome takes the migration
                    // branch.
                    loggedIn = true;

                    LifecycleTransformer chatContext = bindUntilDestroy();
                    MigrateCallback migrateCallback =
                            new MigrateCallback(this, loginCallback);

                    RequestParams requestParams = new RequestParams();
                    requestParams.putValue("", "openId");
                    requestParams.putValue("", "loginToken");
                    requestParams.putValue(channel, "loginChannel");
                    requestParams.putValue(migrateCode, "migrate_code");
                    // The migrate request sends an empty openId and loginToken along with the
                    // numeric channel and the code, and it is tied to this activity until destroy.
                    RequestFactory.queueRequest(chatContext, "version_migrate", requestParams, migrateCallback);
                }

            } catch (JSONException e) {
                // Malformed JSON only prints the stack trace, and no sign-in starts on this path.
                e.printStackTrace();
            }
        }
    }
}
