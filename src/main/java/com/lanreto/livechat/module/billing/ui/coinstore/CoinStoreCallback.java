/*
 * Listener contract for a coin store: a show or hide state change and a close request.
 */
package com.lanreto.livechat.module.billing.ui.coinstore;

public interface CoinStoreCallback {
    void onStateChanged(boolean show);

    void onCloseRequested();
}
