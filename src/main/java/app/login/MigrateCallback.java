/*
 * Handles the reply to a migration request. On success it writes two server flags to
 * ConfigurationStore and replaces the system clipboard's primary clip with a new plain-text clip.
 * When the reply carries user info, it saves component info, user info and languages, then signs
 * in by account. A reply without user info ends in an error, and failures go straight to the
 * caller.
 */
package app.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MigrateResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;

import account.SessionManager;
import app.config2.ConfigurationStore;
import app.remote.ResultCallback;
import helpers.GiftPayChecker;

public final class MigrateCallback implements ResultCallback<VCProto$MigrateResponse> {
    public final ResultCallback callback;
    public final MiVideoChatActivity activity;

    public MigrateCallback(MiVideoChatActivity activity, ResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onError(String error) {
        callback.onError(error);
    }

    @Override
    public final void onSuccess(VCProto$MigrateResponse response) {
        ConfigurationStore.getInstance().putBoolean2("is_sight", response.forceUpdate);
        ConfigurationStore.getInstance().putBoolean2("is_show_vip", response.enabled);
        ClipboardManager manager = (ClipboardManager) MiApp.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        String content = "";
        ClipData label = ClipData.newPlainText("text_label", content);
        manager.setPrimaryClip(label);
        VCProto$UserInfo userInfo = response.userInfo;
        ResultCallback callback = this.callback;
        if (userInfo != null) {
            SessionManager.saveComponentInfo(response.componentInfo);
            SessionManager.getInstance().applyUserInfo(userInfo);
            GiftPayChecker.applyLanguages(response.languages);
            String jid = userInfo.jid;
            String password = userInfo.password;
            // loginWithAccount is called directly, so the apply_delete_account check in
            // loginWithComponent is not made on this path.
            LoginHelper.loginWithAccount(activity, jid, password, callback);
            return;
        }
        callback.onError("migrateLogin empty user info");
    }
}
