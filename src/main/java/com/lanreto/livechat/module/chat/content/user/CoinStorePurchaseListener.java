/*
 * Bridges the coin store's callback back to the unlock dialog: when the store reports an enabled
 * state, the pending message unlock is sent, and close requests are ignored.
 */
package com.lanreto.livechat.module.chat.content.user;

import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreCallback;

public final class CoinStorePurchaseListener implements CoinStoreCallback {

    public final UnlockMessageDialog fragment;

    public CoinStorePurchaseListener(UnlockMessageDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(boolean enabled) {
        if (enabled) {
            fragment.unlock();
        }
    }

    @Override
    public void onCloseRequested() {

    }
}
