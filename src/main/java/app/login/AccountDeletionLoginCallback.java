/*
 * Listens to the cancel-deletion dialog during login and either resumes or stops the login. On
 * confirm it sends a deletion request with true, stores the component and user info it was built
 * with, and signs in with the user's jid and password. On cancel it ends the login with an error
 * and makes no request.
 */
package app.login;

import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$ComponentInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;

import account.SessionManager;
import accountstatus.EmptyErrorCallback;
import accountstatus.EmptySuccessCallback;
import app.remote.RequestFactory;
import app.remote.ResultCallback;
import app.remote.RequestHelper;

public final class AccountDeletionLoginCallback implements CancelDeletionDialog.AccountDeletionListener {
    public final MiVideoChatActivity activity;
    public final ResultCallback callback;
    public final VCProto$ComponentInfo componentInfo;
    public final VCProto$UserInfo userInfo;


    public AccountDeletionLoginCallback(MiVideoChatActivity activity, ResultCallback callback, VCProto$ComponentInfo componentInfo, VCProto$UserInfo userInfo) {
        this.callback = callback;
        this.componentInfo = componentInfo;
        this.userInfo = userInfo;
        this.activity = activity;
    }

    /**
     * The deletion request is subscribed with empty callbacks, so login goes on whatever its
     * result. loginWithAccount is called directly, so the deletion check in loginWithComponent is
     * not repeated.
     */
    @Override
    public final void onConfirm() {
        RequestHelper.subscribe(RequestFactory.applyDeleteAccount(true), new EmptySuccessCallback(), new EmptyErrorCallback());
        SessionManager.saveComponentInfo(componentInfo);
        SessionManager.getInstance().applyUserInfo(userInfo);
        LoginHelper.loginWithAccount(activity, userInfo.jid, userInfo.password, callback);
    }

    /**
     * Reports failure to the caller's callback; nothing is saved and no login starts.
     */
    @Override
    public final void onCancel() {
        callback.onError("no cancel deletion, stop login");
    }
}
