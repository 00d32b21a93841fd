/*
 * Bridges the selection dialog to the browser handler: confirming starts the order flow for the
 * stored SKU, and cancelling does nothing.
 */
package app.purchase;

import com.lanreto.livechat.module.billing.model.SkuItem;

public final class BrowserConfirmListener implements ChannelBase.ChannelCallback {
    public final BrowserPaymentHandler browser;
    public final SkuItem item;

    public BrowserConfirmListener(BrowserPaymentHandler browser, SkuItem item) {
        this.browser = browser;
        this.item = item;
    }

    @Override
    public final void onConfirm() {
        browser.startOrderFlow(item);
    }

    @Override
    public final void onCancel() {
    }
}
