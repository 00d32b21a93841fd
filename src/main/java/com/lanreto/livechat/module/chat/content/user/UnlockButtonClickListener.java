/*
 * Handles a tap on the unlock button: if the cached balance covers the message price, the unlock
 * request goes out at once; otherwise the coin store opens with a callback that sends the unlock
 * after the store reports success.
 */
package com.lanreto.livechat.module.chat.content.user;

import android.view.View;

import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreFragment;

import account.AccountHelper;

public final class UnlockButtonClickListener implements View.OnClickListener {
    public final UnlockMessageDialog fragment;

    public UnlockButtonClickListener(UnlockMessageDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AccountHelper.getInstance().hasBalanceAtLeast(fragment.message.price)) {
            fragment.unlock();
        } else {
            CoinStoreFragment coinStoreFragment = CoinStoreFragment.newInstance("unlock_message", fragment.message.targetJid);
            // The callback is set before show, so it is in place by the time a purchase completes.
            coinStoreFragment.rechargeCallback = new CoinStorePurchaseListener(fragment);
            coinStoreFragment.show(fragment.getFragmentManager(), "CoinStoreFragment");
        }
    }
}
