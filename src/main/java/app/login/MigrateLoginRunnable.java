/*
 * Runs when the login reminder is accepted. It turns off the loading state, saves the component
 * info from the login response and the user info, sends a deletion request if the flag is set, and
 * signs in by account. The caller's callback is wrapped in LoginSuccessCallback, which hides
 * loading before forwarding the result.
 */
package app.login;

import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;

import account.SessionManager;
import accountstatus.EmptyErrorCallback;
import accountstatus.EmptySuccessCallback;
import app.remote.RequestFactory;
import app.remote.ResultCallback;
import app.remote.RequestHelper;

public final class MigrateLoginRunnable implements Runnable {
    public final ResultCallback callback;
    public final MiVideoChatActivity activity;
    public final boolean showReminder;
    public final VCProto$LoginResponse loginResponse;
    public final VCProto$UserInfo userInfo;

    public MigrateLoginRunnable(MiVideoChatActivity activity, ResultCallback callback, VCProto$LoginResponse response, VCProto$UserInfo userInfo, boolean reminder) {
        this.activity = activity;
        this.loginResponse = response;
        this.userInfo = userInfo;
        this.showReminder = reminder;
        this.callback = callback;
    }

    @Override
    public final void run() {
        activity.setLoading(false);
        SessionManager.saveComponentInfo(loginResponse.componentInfo);
        SessionManager.getInstance().applyUserInfo(userInfo);
        // showReminder comes from showLoginReminder's reminder flag, which ReminderLoginCallback
        // sets to true. The request uses empty callbacks, and login does not wait for it.
        if (showReminder) {
            RequestHelper.subscribe(RequestFactory.applyDeleteAccount(true), new EmptySuccessCallback(), new EmptyErrorCallback());
        }
        LoginHelper.loginWithAccount(activity, userInfo.jid, userInfo.password, new LoginSuccessCallback(activity, callback));
    }
}
