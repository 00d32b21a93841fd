/*
 * Handles a recharge status notification for a chat user fragment. Only when the notifier reports
 * ready does it open the recharge dialog on the fragment's activity, and it then sets the
 * notifier's status to 0x101. When the notifier is not ready, the callback does nothing.
 */
package com.lanreto.livechat.module.chat.content.user;

import com.lanreto.livechat.module.billing.util.RechargeStatusNotifier;
import com.lanreto.livechat.module.billing.util.RewardCountDownManager;

public final class BillingPurchaseCallback implements RechargeStatusNotifier.ResultListener {
    public final MiMessageUserFragment fragment;

    public BillingPurchaseCallback(MiMessageUserFragment miMessageUserFragment) {
        this.fragment = miMessageUserFragment;
    }

    @Override // com.lanreto.livechat.module.billing.util.RechargeStatusNotifier.ResultListener
    public final void onResult() {
        int i = MiMessageUserFragment.INIT_MARKER;
        MiMessageUserFragment miMessageUserFragment = this.fragment;
        if (RechargeStatusNotifier.getInstance().isReady()) {
            RewardCountDownManager.getInstance().showRechargeDialog(miMessageUserFragment.getActivity());
            RechargeStatusNotifier.getInstance().setStatus(0x101);
        }
    }
}
