/*
 * Completes the name step's submit: success hides the loading indicator and then launches home,
 * and an error calls the activity's failure handler without passing on the error text.
 */
package signup;

import com.lanreto.livechat.module.register.RegisterNameActivity;
import com.lanreto.livechat.utility.UIHelper;

import app.remote.ResultCallback;

/**
 * Result of the registration profile save: success opens home, failure lets next be pressed
 * again.
 */
public final class RegisterCallback implements ResultCallback<Void> {
    public final RegisterNameActivity activity;

    public RegisterCallback(RegisterNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void result) {
        activity.hideLoading();
        UIHelper.launchHomeActivity(activity);
    }

    @Override
    public void onError(String error) {
        activity.onSubmitFailed();
    }
}
