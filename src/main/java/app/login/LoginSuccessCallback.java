/*
 * Callback wrapper that hides the activity's loading state before forwarding either outcome;
 * success is always forwarded as null. MigrateLoginRunnable wraps its login callback with it.
 */
package app.login;

import com.lanreto.livechat.base.MiVideoChatActivity;

import app.remote.ResultCallback;

public final class LoginSuccessCallback implements ResultCallback<Void> {
    public final MiVideoChatActivity activity;
    public final ResultCallback callback;

    public LoginSuccessCallback(MiVideoChatActivity miVideoChatActivity, ResultCallback resultCallback) {
        activity = miVideoChatActivity;
        callback = resultCallback;
    }

    @Override
    public final void onError(String error) {
        activity.hideLoading();
        callback.onError(error);
    }

    @Override
    public final void onSuccess(Void result) {
        activity.hideLoading();
        callback.onSuccess(null);
    }
}
