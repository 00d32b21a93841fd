/*
 * Puts an unlock check in front of the default footer logic. Unless hidden, it shows the unlock
 * blur when premium is needed and the account is not premium, and otherwise defers to
 * DefaultFriendState.
 */
package friendstate;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserAccount;

import account.AccountHelper;
import account.SessionManager;

public final class UnlockFriendState extends DefaultFriendState {

    public UnlockFriendState(FriendStateView bottomBar) {
        super(bottomBar);
    }

    @Override
    public void refreshState() {
        if (isHidden) {
            if (view != null) {
                view.hideAll();
            }
            return;
        }

        AccountHelper.getInstance();
        VCProto$UserAccount account = AccountHelper.getUserAccount();
        VCProto$MainInfoResponse mainInfo = SessionManager.getInstance().mainInfo;
        // Missing main info counts as premium needed, and a null account counts as not premium, so
        // either one leads to the unlock blur.
        boolean isNeedPremium = mainInfo == null || mainInfo.needPremium;

        if (isNeedPremium && (account == null || !account.isPremium)) {
            if (view != null) {
                view.showBlurUnlock();
            }
        } else {
            super.refreshState();
        }
    }

}
