/*
 * Handles one account-info result. For VIP users it asks HomeManager for the activity config,
 * passing true so an entry already marked shown does not block the fetch. The manager is then
 * removed as an account listener whatever the result, including null or non-VIP accounts.
 */
package com.lanreto.livechat.module.home;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserAccount;
import com.lanreto.livechat.utility.Callback;

import account.SessionManager;
import app.tasks.CallbackAdapter;

public final class AccountInfoObserver implements Callback {
    public final HomeManager manager;
    public final HomeManager.HomeEntryListener listener;

    public AccountInfoObserver(final HomeManager manager, final CallbackAdapter listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onResult(final Object o) {
        VCProto$AccountInfo accountInfo = (VCProto$AccountInfo) o;
        HomeManager manager = this.manager;
        if (accountInfo != null) {
            VCProto$UserAccount userAccount = accountInfo.userAccount;
            if (userAccount != null && userAccount.isVip) {
                manager.fetchActivityConfig(listener, true);
            }
        }
        SessionManager.getInstance().removeAccountListener(manager);
    }
}
