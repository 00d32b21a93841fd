/*
 * Dialog callback for WebViewChannel: confirming opens the web view for the stored SKU, while
 * cancelling does nothing.
 */
package app.purchase;

import com.lanreto.livechat.module.billing.model.SkuItem;

/**
 * 确认后打开WebView支付。
 */
public final class WebViewCallback implements ChannelBase.ChannelCallback {

    public final WebViewChannel channel;
    public final SkuItem item;

    public WebViewCallback(WebViewChannel channel, SkuItem item) {
        this.channel = channel;
        this.item = item;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        channel.openWebView(item);
    }
}
