/*
 * Passes recharge status notifications on to AnchorVideoFragment, which adds and removes this
 * listener with RechargeStatusNotifier.
 */
package app.videocall;

import com.lanreto.livechat.module.billing.util.RechargeStatusNotifier;
import com.lanreto.livechat.module.billing.util.RewardCountDownManager;

// Shows the recharge dialog once the recharge status reports ready.
public final class BillingUpgradeListener implements RechargeStatusNotifier.ResultListener {

    public final AnchorVideoFragment fragment;

    public BillingUpgradeListener(AnchorVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult() {
        AnchorVideoFragment f = fragment;
        // Each notification checks isReady again, so a result that arrives while not ready shows
        // nothing.
        if (RechargeStatusNotifier.getInstance().isReady()) {
            RewardCountDownManager.getInstance().showRechargeDialog(f.getActivity());
        }
    }
}
