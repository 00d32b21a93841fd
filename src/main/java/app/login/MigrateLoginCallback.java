/*
 * Handles the reply to a password login during migration. Success writes two flags, the user
 * status, the languages and the home_tab_order value from the reply. It then hands the user and
 * component info to loginWithComponent, which may stop first on the cancel-deletion dialog. Errors
 * go straight to the caller.
 */
package app.login;

import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$ComponentInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserPwdLoginResponse;
import com.lanreto.livechat.module.login.MiLoginActivity;

import accountstatus.AppConfigHelper;
import app.config2.ConfigurationStore;
import app.remote.ResultCallback;
import helpers.GiftPayChecker;

public final class MigrateLoginCallback implements ResultCallback<VCProto$UserPwdLoginResponse> {
    public final MiVideoChatActivity activity;
    public final ResultCallback callback;


    public MigrateLoginCallback(MiLoginActivity activity, ResultCallback loginView) {
        this.activity = activity;
        this.callback = loginView;
    }

    @Override
    public final void onError(String error) {
        callback.onError(error);
    }

    @Override
    public final void onSuccess(VCProto$UserPwdLoginResponse response) {
        ConfigurationStore.getInstance().putBoolean2("is_sight", response.isSight);
        ConfigurationStore.getInstance().putBoolean2("is_show_vip", response.isShowVip);
        AppConfigHelper.applyUserStatus(response.userStatus);
        GiftPayChecker.applyLanguages(response.languages);
        // These config writes happen before the user-info check, so they are kept even when the
        // reply has no user info and login fails.
        ConfigurationStore.getInstance().putInt2(response.extraCode,"home_tab_order");
        VCProto$UserInfo userInfo = response.userInfo;
        ResultCallback callback = this.callback;
        if (userInfo != null) {
            VCProto$ComponentInfo componentInfo = response.componentInfo;
            LoginHelper.loginWithComponent(activity, callback, componentInfo, userInfo);
            return;
        }
        callback.onError("migrateLogin empty user info");
    }
}
