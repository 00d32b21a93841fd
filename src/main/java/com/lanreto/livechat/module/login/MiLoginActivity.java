/*
 * Shows the sign-in screen, lets the user choose Facebook, Google, visitor or user id and
 * password, and sends the resulting credentials to the server. Every path reports to the single
 * loginCallback, which routes success to home or gender registration and failure to toasts or a
 * retry dialog. Click handlers, activity results and dialogs share the fields loginChannel,
 * openId, loginToken, migrateCode and isMigrating, and loginChannel must be set before startLogin
 * because it picks the provider. A "json" launch extra turns on migration mode, where sign-ins go
 * to the "version_migrate" request and failures reopen the retry dialog.
 */
package com.lanreto.livechat.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.activity.EventHelpers;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginTypeResponse;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.module.notify.NotificationHelper;
import com.lanreto.livechat.module.register.RegisterGenderActivity;
import com.lanreto.livechat.utility.UIHelper;
import com.lanreto.livechat.utility.DimensionUtils;

import analytics.EventLogger;
import params.EventParams;
import app.config2.ConfigurationStore;
import app.maintenance.MaintenanceState;
import login.google.GoogleSignInHelper;
import facebooklogin.FacebookLoginHelper;

import app.login.FacebookLoginClickListener;
import app.login.FacebookMigrateDialog;
import app.login.FacebookSkipClickListener;
import app.login.LoginCredentials;
import app.login.LoginHelper;
import app.login.MigrateCallback;
import app.login.MigrateLoginCallback;
import app.login.PolicyLinkSpan;
import signin.RetryDialog;
import app.login.ServiceLinkSpan;

import app.databinding.MainContentBinding;

import app.remote.LoginTypeMapper;
import app.remote.RemoteRequests;
import app.remote.RequestFactory;
import app.remote.RequestParams;
import app.remote.ResultCallback;

import app.remote.RequestHelper;
import com.trello.rxlifecycle3.LifecycleTransformer;
import account.SessionManager;
import auth.AuthManager;

import org.json.JSONException;
import org.json.JSONObject;

public class MiLoginActivity extends MiVideoChatActivity<MainContentBinding>
        implements GoogleSignInHelper.SignInCallback, FacebookLoginHelper.SignInCallback, View.OnClickListener {
    public static final int ZERO = 0;
    public GoogleSignInHelper googleLoginHelper;
    public FacebookLoginHelper facebookLoginHelper;
    public FacebookMigrateDialog facebookMigrateDialog;
    /**
     * Read from the "fromVisitor" extra in init; it chooses which group of views is shown, whether
     * the "login_type" result toggles the middle/bottom or the row views, and whether back exits
     * on the first press.
     */
    public boolean fromVisitor;
    /**
     * Set in init when the "json" extra is non-empty and cleared by SkipDialogCancelListener.
     * While true, signInWith queues "version_migrate" instead of a normal login, and
     * loginCallback.onError opens the retry dialog.
     */
    public boolean isMigrating;
    /**
     * Numeric channel from the migration json (4 visitor, 1 facebook, 2 google). The retry dialog
     * sends this number as "loginChannel", so the default 4 lines up with the default "visitor"
     * string.
     */
    public int channelType = 4;
    /**
     * Provider key read by startLogin and onActivityResult, attached to every sign-in event, and
     * stored as "login_channel" after success so an autoLogin launch can reuse it.
     */
    public String loginChannel = "visitor";
    /**
     * openId and loginToken are filled from the Google account in onActivityResult and reused by
     * the retry dialog; migrateCode comes from the migration json.
     */
    public String openId = "";
    public String loginToken = "";
    public String migrateCode = "";
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it is compared
     * against a 2000 ms window.
     */
    public long lastBackPressTime;
    /**
     * Shared result sink: it is registered in the constructor and passed to signInWith,
     * startLogin, the retry dialog and the password dialog, so every channel ends up in the same
     * success and error handling.
     */
    public final ResultCallback<Void> loginCallback = new ResultCallback<Void>() {
        @Override
        public void onSuccess(Void aVoid) {
            // Notifications are cleared on any successful login, before navigating.
            NotificationHelper.cancelAll();
            hideLoading();
            // A migration success goes straight to home and passes along the migrated userName and
            // channel. Other successes use the gender check below.
            if (isMigrating) {
                hideLoading();
                Intent i = new Intent(com.lanreto.livechat.module.login.MiLoginActivity.this, HomeActivity.class);
                // CLEAR_TASK together with NEW_TASK makes home the only activity in the task, so
                // back cannot return to this screen.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("userName", userName);
                i.putExtra("channel", loginChannel);
                startActivity(i);
            } else if (!SessionManager.isSight() && AuthManager.currentUser() != null && AuthManager.currentUser().getGender() == 0) {
                // An account that is no visitor (is_sight) and has no gender yet registers first.
                RegisterGenderActivity.start(com.lanreto.livechat.module.login.MiLoginActivity.this);
            } else {
                UIHelper.launchHomeActivity(com.lanreto.livechat.module.login.MiLoginActivity.this);
            }
            // The channel is stored after navigation starts; init reads it back when launched with
            // autoLogin true.
            EventLogger.logSigninSuccess(loginChannel);
            ConfigurationStore.getInstance().putString2("login_channel", loginChannel);
        }

        @Override
        public void onError(String error) {
            hideLoading();
            // During migration the user stays in the retry flow: the dialog reopens, and Facebook
            // failures get their own message.
            if (isMigrating) {
                showRetryDialog();
                if ("facebook".equals(loginChannel)) {
                    UIHelper.showLbeToast(com.lanreto.livechat.module.login.MiLoginActivity.this.getString(R.string.facebook_login_fail));
                } else {
                    UIHelper.showLbeToast(com.lanreto.livechat.module.login.MiLoginActivity.this.getString(R.string.sign_in_failed));
                }
            } else {
                // "user_id" is set only by the account-login click, so only password logins get
                // the password-specific message.
                if ("user_id".equals(loginChannel)) {
                    UIHelper.showLbeToast(com.lanreto.livechat.module.login.MiLoginActivity.this.getString(R.string.password_login_fail));
                } else {
                    UIHelper.showLbeToast(com.lanreto.livechat.module.login.MiLoginActivity.this.getString(R.string.sign_in_failed));
                }
                // A failed normal login also refreshes the maintenance state through fetchConfig.
                MaintenanceState.getInstance().fetchConfig();
            }
            EventLogger.logSigninFailed(loginChannel, error);
        }
    };
    /**
     * Migrated user name from the json; it is forwarded to home on a migration success.
     */
    public String userName = null;

    public MiLoginActivity() {
        // The callback is handed to the base activity at construction time, through addCallback.
        addCallback(loginCallback);
    }

    /**
     * Opens login over the current task. hasLoggedInBefore is stored as "fromVisitor", which
     * selects the closable layout where back exits at once.
     */
    public static void startWithSource(Context context, String source, boolean hasLoggedInBefore) {
        Intent intent = new Intent(context, com.lanreto.livechat.module.login.MiLoginActivity.class);
        intent.putExtra("fromVisitor", hasLoggedInBefore);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Starts login as the root of a fresh task, with fromVisitor false, so back needs two presses
     * to exit.
     */
    public static void startFromSource(Context context, String source) {
        Context appContext = context.getApplicationContext();
        Intent intent = new Intent(appContext, com.lanreto.livechat.module.login.MiLoginActivity.class);
        intent.putExtra("fromVisitor", false);
        intent.putExtra("source", source);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The json string must carry "channel" and may carry "migrateCode", "userName" and
     * "userAvatarUrl"; a non-empty value is what puts init into migration mode.
     */
    public static void startMigrateLogin(Context context, String json) {
        Context appContext = context.getApplicationContext();
        Intent intent = new Intent(appContext, com.lanreto.livechat.module.login.MiLoginActivity.class);
        intent.putExtra("source", "migrateLogin");
        intent.putExtra("json", json);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public final void init() {
        // Makes the privacy and terms substrings of the policy sentence clickable. If either text
        // is not found, indexOf gives -1 and setSpan throws; the catch then leaves the text shown,
        // without that span and any span after it.
        String totalLoginRights = getString(R.string.login_policy);
        String rightsContent1 = getString(R.string.privacy_policy);
        String rightsContent2 = getString(R.string.terms_of_service);
        int index1 = totalLoginRights.indexOf(rightsContent1);
        int index1Re = index1 + rightsContent1.length();

        int index2 = totalLoginRights.indexOf(rightsContent2);
        int index2Re = index2 + rightsContent2.length();
        SpannableString content = new SpannableString(totalLoginRights);
        try {
            content.setSpan(new PolicyLinkSpan(this), index1, index1Re,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            content.setSpan(new ServiceLinkSpan(this), index2, index2Re,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.statusView.setText(content);
        binding.statusView.setMovementMethod(LinkMovementMethod.getInstance());
        UIHelper.fixStatusBar(binding.divider);

        // fromVisitor true shows the bottom, middle and close views and hides the top and row
        // views; false does the reverse. These are only defaults, and the "login_type" result may
        // hide some of them later.
        fromVisitor = getIntent().getBooleanExtra("fromVisitor", false);
        boolean autoLogin = getIntent().getBooleanExtra("autoLogin", false);
        String source = getIntent().getStringExtra("source");
        String extra  = getIntent().getStringExtra("json");
        EventParams params = EventLogger.createParams();
        params.put("source", source);
        params.put("has_visitor", fromVisitor ? "yes" : "no");
        EventLogger.sendEvent("event_signin_show", params);
        binding.constraintBottom.setVisibility(fromVisitor ? View.VISIBLE : View.GONE);
        binding.constraintMiddle.setVisibility(fromVisitor ? View.VISIBLE : View.GONE);
        binding.constraintTop.setVisibility(fromVisitor ? View.GONE : View.VISIBLE);
        binding.linearRow.setVisibility(fromVisitor ? View.GONE : View.VISIBLE);
        binding.imageClose.setVisibility(fromVisitor ? View.VISIBLE : View.GONE);

        binding.constraintMiddle.setOnClickListener(this);
        binding.constraintBottom.setOnClickListener(this);
        binding.imageBadge.setOnClickListener(this);
        binding.detailView.setOnClickListener(this);
        binding.imageHeader.setOnClickListener(this);
        binding.titleView.setOnClickListener(this);
        binding.imageIcon.setOnClickListener(this);
        binding.timeView.setOnClickListener(this);
        binding.imageClose.setOnClickListener(this);
        binding.actionView.setOnClickListener(this);

        // Logs in right away with the last stored channel. Any value other than "facebook" or
        // "google" falls into the visitor auto-login branch of startLogin.
        if (autoLogin) {
            loginChannel = ConfigurationStore.getInstance().readString("login_channel");
            startLogin();
        }
        // isMigrating is set before parsing, so it stays true even when the JSON is malformed.
        // optInt returns 0 for a missing "channel", which hits the default case and sets
        // loginChannel to "".
        if (!TextUtils.isEmpty(extra)) {
            isMigrating = true;
            try {
                JSONObject jsonObject = new JSONObject(extra);
                channelType = jsonObject.optInt("channel");
                switch (channelType) {
                    case 4:
                        loginChannel = "visitor";
                        break;
                    case 1:
                        loginChannel = "facebook";
                        break;
                    case 2:
                        loginChannel = "google";
                        break;
                    default:
                        loginChannel = "";
                }
                migrateCode = jsonObject.optString("migrateCode");
                userName = jsonObject.optString("userName");
                // Facebook migrations first ask through FacebookMigrateDialog, showing the stored
                // avatar and name, and its confirm and skip listeners get this activity. Every
                // other channel goes straight to the retry dialog.
                if (channelType == 1) {
                    String avatar = jsonObject.optString("userAvatarUrl");
                    String name = jsonObject.optString("userName");
                    FacebookMigrateDialog dialog = new FacebookMigrateDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("avatar", avatar);
                    bundle.putString("name", name);
                    dialog.setArguments(bundle);
                    facebookMigrateDialog = dialog;
                    dialog.confirmListener = new FacebookLoginClickListener(this);
                    dialog.cancelListener = new FacebookSkipClickListener(this);
                    dialog.show(getSupportFragmentManager(), "FacebookMigrateDialog");
                    EventLogger.logEvent("event_accreditFb_dialog_show");
                } else {
                    showRetryDialog();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Fetches which login options are enabled. In the visitor layout, phoneEnabled toggles the
        // middle view and emailEnabled the bottom view. Otherwise each flag toggles a title/header
        // pair or a time/icon pair. Errors go to LoginErrorLogger.
        RequestHelper.subscribe(RemoteRequests.fetchWith("login_type", new LoginTypeMapper()),
                result -> {
                    VCProto$LoginTypeResponse response = (VCProto$LoginTypeResponse) result;
                    if (fromVisitor) {
                        binding.constraintMiddle.setVisibility(response.phoneEnabled ? View.VISIBLE : View.GONE);
                        binding.constraintBottom.setVisibility(response.emailEnabled ? View.VISIBLE : View.GONE);
                    } else {
                        binding.titleView.setVisibility(response.phoneEnabled ? View.VISIBLE : View.GONE);
                        binding.imageHeader.setVisibility(response.phoneEnabled ? View.VISIBLE : View.GONE);
                        binding.timeView.setVisibility(response.emailEnabled ? View.VISIBLE : View.GONE);
                        binding.imageIcon.setVisibility(response.emailEnabled ? View.VISIBLE : View.GONE);
                    }
                },
                new LoginErrorLogger());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (TextUtils.equals(loginChannel, "facebook") && facebookLoginHelper != null) {
            facebookLoginHelper.callbackManager.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // 10 is the request code used when starting the Google sign-in intent
        if (TextUtils.equals(loginChannel, "google") && googleLoginHelper != null && requestCode == 10) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // The activity is taken from the helper's listener, cast to this class, and all state
            // below is read and written on that instance.
            MiLoginActivity activity = (MiLoginActivity) googleLoginHelper.listener;
            if (result != null && result.isSuccess()) {
                GoogleSignInAccount account = result.getSignInAccount();
                if (account != null) {
                    EventLogger.logAuthorizeResult(activity.loginChannel, "", true);
                    activity.openId = account.getId();
                    activity.loginToken = account.getIdToken();
                    // Channel code 2 is the same number the migration json uses for Google. The
                    // tag carries migrateCode, which signInWith sends as "migrate_code" during
                    // migration.
                    LoginCredentials credentials = new LoginCredentials(2, activity.openId, activity.loginToken, SessionManager.getSelfJid());
                    credentials.tag = activity.migrateCode;
                    activity.signInWith(credentials);
                    return;
                }
            }
            // A null result, an unsuccessful result and a null account all fall through to this
            // toast and both failure logs.
            UIHelper.showLbeToast(activity.getResources().getString(R.string.sign_in_failed));
            EventLogger.logAuthorizeResult(activity.loginChannel, "Google onGoogleLoginResult isSuccess false", false);
            EventLogger.logSigninFailed(activity.loginChannel, "Google onGoogleLoginResult isSuccess false");
        }
    }

    @Override
    public final void onBackPressed() {
        if (fromVisitor) {
            super.onBackPressed();
        } else {
            if ((System.currentTimeMillis() - lastBackPressTime) < 2000) {
                super.onBackPressed();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                UIHelper.showLbeToast(getString(R.string.click_again_exit));
            }
        }
    }

    /**
     * putValue takes the value first and the key second. Null openId or token become "" in the
     * migrate request. The request is bound to bindUntilDestroy, and MigrateCallback wraps
     * loginCallback. Outside migration, LoginHelper handles the credentials.
     */
    public final void signInWith(LoginCredentials credentials) {
        setLoading(false);
        UIHelper.showLbeToast(getResources().getString(R.string.loading));
        if (isMigrating) {
            LifecycleTransformer chatContext = bindUntilDestroy();
            MigrateCallback callback = new MigrateCallback(this, loginCallback);
            RequestParams params = new RequestParams();
            params.putValue(credentials.openId == null ? "" : credentials.openId, "openId");
            params.putValue(credentials.loginToken != null ? credentials.loginToken : "", "loginToken");
            params.putValue(credentials.loginChannel, "loginChannel");
            params.putValue(credentials.tag, "migrate_code");
            RequestFactory.queueRequest(chatContext, "version_migrate", params, callback);
        } else {
            LoginHelper.loginWithCredentials(this, credentials, loginCallback);
        }
    }

    /**
     * Retry resends "version_migrate" from the stored fields and sends the numeric channelType as
     * "loginChannel", where signInWith sends the credentials' channel. Skip opens the skip dialog
     * through SkipDialogOpener, which keeps references to this activity and this retry dialog.
     */
    public final void showRetryDialog() {
        RetryDialog retryDialog = new RetryDialog();
        retryDialog.setArguments(new Bundle());
        View.OnClickListener retryListener = v -> {
            retryDialog.dismissAllowingStateLoss();
            setLoading(false);
            LifecycleTransformer chatContext = bindUntilDestroy();
            MigrateCallback callback = new MigrateCallback(com.lanreto.livechat.module.login.MiLoginActivity.this, loginCallback);
            RequestParams params = new RequestParams();
            params.putValue(openId == null ? "" : openId, "openId");
            params.putValue(loginToken == null ? "" : loginToken, "loginToken");
            params.putValue(channelType, "loginChannel");
            params.putValue(migrateCode, "migrate_code");
            RequestFactory.queueRequest(chatContext, "version_migrate", params, callback);
            EventHelpers.sendEvent("channel", loginChannel, "event_signin_fail_dialog_retry_click");
        };
        SkipDialogOpener skipListener = new SkipDialogOpener(this, retryDialog);
        retryDialog.retryListener = retryListener;
        retryDialog.skipListener = skipListener;
        retryDialog.show(getSupportFragmentManager(), "RetryDialog");
        EventHelpers.sendEvent("channel", loginChannel, "event_signin_fail_dialog_show");
    }

    /**
     * Nothing starts without a network. The Facebook and Google helpers are created once and
     * reused. Google uses request code 10 so that onActivityResult recognises the result. Every
     * other channel, including "" and "visitor", runs auto-login. Any exception becomes the
     * bad-network toast.
     */
    public final void startLogin() {
        try {
            if (DimensionUtils.isNetworkAvailable(this)) {
                EventParams params = EventLogger.createParams();
                params.put("channel", loginChannel);
                EventLogger.sendEvent("event_signin_click", params);
                switch (loginChannel) {
                    case "facebook":
                        if (facebookLoginHelper == null) {
                            facebookLoginHelper = new FacebookLoginHelper(this, this);
                        }
                        facebookLoginHelper.start();
                        break;
                    case "google":
                        if (googleLoginHelper == null) {
                            googleLoginHelper = new GoogleSignInHelper(this, this);
                        }
                        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleLoginHelper.apiClient);
                        googleLoginHelper.activity.startActivityForResult(signInIntent, 10);
                        break;
                    default:
                        setLoading(false);
                        UIHelper.showLbeToast(getResources().getString(R.string.loading));
                        LoginHelper.autoLogin(this, loginCallback);
                        break;
                }
            } else {
                UIHelper.showLbeToast(getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            UIHelper.showLbeToast(getResources().getString(R.string.bad_network_connection));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_fb:
            case R.id.iv_fb:
            case R.id.tv_fb:
                loginChannel = "facebook";
                startLogin();
                break;
            case R.id.cl_google:
            case R.id.iv_google:
            case R.id.tv_google:
                loginChannel = "google";
                startLogin();
                break;
            case R.id.iv_visitor:
            case R.id.tv_visitor:
                loginChannel = "visitor";
                startLogin();
                break;
            case R.id.login_close:
                finish();
                break;
            case R.id.view_account_login:
                loginChannel = "user_id";
                PasswordLoginTask dialog = new PasswordLoginTask();
                dialog.setArguments(new Bundle());
                dialog.listener = new PasswordLoginTask.LoginCallback() {
                    @Override
                    public void onPasswordLogin(String userId, String password) {
                        setLoading(false);
                        RequestParams params = new RequestParams();
                        params.putValue(userId, "userId");
                        params.putValue(password, "password");
                        RequestFactory.queueRequest(bindUntilDestroy(), "usr_pwd_login", params,
                                new MigrateLoginCallback(MiLoginActivity.this, loginCallback));
                    }
                };
                dialog.show(getSupportFragmentManager(), "AccountLoginDialog");
                EventLogger.logEvent("event_signin_account_click");
                break;
            default:
                break;
        }
    }
}
