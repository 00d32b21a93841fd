/*
 * Cancel-deletion listener for the reminder path. Confirm opens the login reminder dialog with the
 * reminder flag set, so accepting the reminder also sends the deletion request. Cancel ends login
 * with an error and touches nothing else.
 */
package app.login;

import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;

import app.remote.ResultCallback;

public final class ReminderLoginCallback implements CancelDeletionDialog.AccountDeletionListener {
    public final ResultCallback callback;
    public final MiVideoChatActivity activity;
    public final VCProto$LoginResponse response;
    public final VCProto$UserInfo userInfo;


    public ReminderLoginCallback(MiVideoChatActivity activity, ResultCallback callback, VCProto$LoginResponse response, VCProto$UserInfo userInfo) {
        this.callback = callback;
        this.activity = activity;
        this.response = response;
        this.userInfo = userInfo;
    }

    @Override
    public final void onConfirm() {
        LoginHelper.showLoginReminder(activity, callback, response, userInfo, true);
    }

    @Override
    public final void onCancel() {
        callback.onError("no cancel deletion, stop login");
    }
}
