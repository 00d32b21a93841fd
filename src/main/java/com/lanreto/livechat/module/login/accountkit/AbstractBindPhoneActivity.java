/*
 * Gives a subclass the phone-binding flow. startPhoneBind launches AccountKitActivity under code
 * 99, and onActivityResult sends that code's answer to handleLoginResult. When the answer holds an
 * access token, handleLoginResult calls bindPhoneWithToken to post it. Every path past a cancel or
 * an error ends in BindPhoneResultDialog tagged with source. Subclasses may override
 * onUserInfoLoaded to react to a bound account.
 */
package com.lanreto.livechat.module.login.accountkit;

import android.content.Intent;
import android.os.Parcelable;

import androidx.databinding.ViewDataBinding;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.AccountKitActivity;
import com.facebook.accountkit.AccountKitLoginResult;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PhoneBindingResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;

import account.SessionManager;
import io.reactivex.Observable;
import app.dispatch.MultiCallback;
import app.remote.RemoteRequests;
import app.remote.RequestHelper;
import app.remote.RequestParams;

/**
 * Phone binding through Account Kit: startPhoneBind opens its phone sign-in, handleLoginResult
 * reads the answer and bindPhoneWithToken sends the verified token as "phone_binding". The
 * result is shown in BindPhoneResultDialog.
 */
public abstract class AbstractBindPhoneActivity<T extends ViewDataBinding> extends MiVideoChatActivity<T> {
    /**
     * This request code ties the Account Kit result back to this flow. Results with other codes
     * only reach super.
     */
    public static final int REQUEST_PHONE_BIND = 99;
    /**
     * Passed unchanged to every result dialog shown by this class.
     */
    public String source;

    public void startPhoneBind() {
        startActivityForResult(new Intent(this, AccountKitActivity.class), REQUEST_PHONE_BIND);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, so the base activity still dispatches the result as usual.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PHONE_BIND) {
            handleLoginResult(data);
        }
    }

    /**
     * A cancel or error leaves the screen as it is; a token is sent for binding.
     */
    public void handleLoginResult(Intent data) {
        AccountKitLoginResult loginResult = null;
        if (data != null) {
            Parcelable parcelableExtra = data.getParcelableExtra("account_kit_log_in_result");
            // A missing or wrongly typed extra leaves loginResult null, which ends the flow with
            // no dialog.
            if (parcelableExtra instanceof AccountKitLoginResult) {
                loginResult = (AccountKitLoginResult) parcelableExtra;
            }
        }
        if (loginResult == null || loginResult.wasCancelled() || loginResult.getError() != null) {
            return;
        }
        if (loginResult.getAccessToken() != null) {
            // Passes finishOnDismiss as false, and bindPhoneWithToken hands that on to the result
            // dialog.
            bindPhoneWithToken(loginResult.getAccessToken(), false);
        } else {
            // A success without a token is shown as a failure with code -1.
            BindPhoneResultDialog.showResultDialog(this, BindPhoneResultDialog.ResultState.FAILED, -1, false, source);
        }
    }

    /**
     * Result code 1 is a bound phone: the user info it returns is applied and shown. Any other
     * code is shown as a failure with that code.
     */
    public final void bindPhoneWithToken(AccessToken accessToken, boolean finishOnDismiss) {
        setLoading(false);
        RequestParams params = new RequestParams();
        // putValue takes the value first and the key second.
        params.putValue(accessToken.getToken(), "token");
        RequestHelper.subscribe(RemoteRequests.fetchWith("phone_binding", url -> (Observable<Object>) new MultiCallback(params, 0).apply(url)),
                bindUntilDestroy(),
                result -> {
                    hideLoading();
                    VCProto$PhoneBindingResponse response = (VCProto$PhoneBindingResponse) result;
                    // Example: resultCode 1 with userInfo applies it to the session, calls
                    // onUserInfoLoaded and shows SUCCESS. resultCode 1 without userInfo skips the
                    // apply but still calls onUserInfoLoaded with null.
                    if (response != null && response.resultCode == 1) {
                        if (response.userInfo != null) {
                            SessionManager.getInstance().applyUserInfo(response.userInfo);
                        }
                        onUserInfoLoaded(response.userInfo);
                        BindPhoneResultDialog.showResultDialog(this, BindPhoneResultDialog.ResultState.SUCCESS, 1, finishOnDismiss, source);
                    } else {
                        // A null response is reported as -1, the same code the error path uses.
                        int code = response == null ? -1 : response.resultCode;
                        BindPhoneResultDialog.showResultDialog(this, BindPhoneResultDialog.ResultState.FAILED, code, finishOnDismiss, source);
                    }
                },
                error -> {
                    // The loading state is cleared on both the result and the error path before
                    // any dialog is shown.
                    hideLoading();
                    BindPhoneResultDialog.showResultDialog(this, BindPhoneResultDialog.ResultState.FAILED, -1, finishOnDismiss, source);
                });
    }

    /**
     * Hook run after a successful bind, with the returned user info or null. It is empty here.
     */
    public void onUserInfoLoaded(VCProto$UserInfo userInfo) {
    }
}
