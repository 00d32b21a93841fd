/*
 * Runs the phone-binding flow from a transparent screen. With autoLogin, init starts the bind at
 * once, and handleLoginResult reads the Account Kit result: a missing, cancelled or failed result
 * finishes the activity, a token is passed to bindPhoneWithToken, and a result without a token
 * shows a failed dialog that closes the activity when dismissed.
 */
package com.lanreto.livechat.module.login.accountkit;

import android.content.Intent;
import android.os.Parcelable;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.AccountKit;
import com.lanreto.live.chat.R;

import java.util.concurrent.Executor;

import app.databinding.SimpleBaseBinding;

public class BindPhoneTransparentActivity
        extends AbstractBindPhoneActivity<SimpleBaseBinding> {

    /**
     * This is read from the launch intent in init; it defaults to false, so a plain launch starts
     * nothing.
     */
    public boolean autoLogin = false;

    @Override
    public final void handleLoginResult(Intent data) {
        // This asks Account Kit for its executor for the side effect. The local is not used.
        Executor executor = AccountKit.getExecutor();
        AccountKitLoginResult loginResult = null;
        if (data != null) {
            // An extra that is missing or of another type leaves loginResult null, which takes the
            // cancellation path and finishes.
            Parcelable parcelableExtra = data.getParcelableExtra("account_kit_log_in_result");
            if (parcelableExtra instanceof AccountKitLoginResult) {
                loginResult = (AccountKitLoginResult) parcelableExtra;
            }
        }
        if (loginResult == null || loginResult.wasCancelled()) {
            // account kit login canceled
            finish();
        } else {
            if (loginResult.getError() != null) {
                // account kit login error
                finish();
            } else {
                final AccessToken accessToken = loginResult.getAccessToken();
                if (accessToken != null) {
                    // login success
                    bindPhoneWithToken(accessToken, true);
                } else {
                    // Code -1 is logged by the dialog as "check fail", and finishOnDismiss set to
                    // true closes this activity once the dialog is dismissed.
                    BindPhoneResultDialog.showResultDialog(this,
                            BindPhoneResultDialog.ResultState.FAILED, -1, true, source);
                }
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_bind_phone_transparent;
    }

    @Override
    public final void init() {
        if (getIntent() != null) {
            source = getIntent().getStringExtra("source");
            autoLogin = getIntent().getBooleanExtra("autoLogin", false);
        }

        // Without autoLogin, init starts no bind, and this screen stays open until something else
        // finishes it.
        if (autoLogin) {
            startPhoneBind();
        }
    }
}
