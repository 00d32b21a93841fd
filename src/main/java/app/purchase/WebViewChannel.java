/*
 * Payment through an in-app web view. pay checks the SKU and, when user info is needed, shows a
 * selection dialog whose WebViewCallback calls openWebView on confirm. Otherwise it calls
 * openWebView directly. openWebView starts WebViewChannelActivity with the purchase bundle.
 */
package app.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.billing.ChannelHost;
import app.callback.DispatchCallback;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.billing.ui.webview.WebViewChannelActivity;

/**
 * WebView支付渠道处理。
 */
public final class WebViewChannel
  extends ChannelBase {
    public WebViewChannel(Context context, ChannelHost host) {
        super(context, host);
    }

    /**
     * Copies the channel config and extras and shares the fragment manager, the same way
     * IntentChannel does, so a fallback can change a separate instance.
     */
    @Override
    public ChannelBase clone() {
        WebViewChannel channel = new WebViewChannel(context, host);
        channel.setChannel(this.channel);
        channel.extras.putAll(this.extras);
        channel.fragmentManager = this.fragmentManager;
        return channel;
    }

    @Override
    public String getType() {
        return "WEBVIEW";
    }

    @Override
    public void release() {
    }

    @Override
    public void pay(Context context, SkuItem skuItem, DispatchCallback callback) {
        if (isValidSku(skuItem)) {
            if (needsUserInfo()) {
                showSelectionDialog(skuItem, new WebViewCallback(this, skuItem));
            } else {
                openWebView(skuItem);
            }
        } else {
            reportError(skuItem, "invalid skuItem");
        }
    }

    @Override
    public void onShown() {
        super.onShown();
    }

    public void openWebView(SkuItem skuItem) {
        // Bundle配置参数
        Bundle bundle = buildPurchaseBundle(skuItem, null);
        // A bundle without a sku key throws instead of launching, so buildPurchaseBundle must put
        // the SKU under "sku".
        if (!bundle.containsKey("sku")) {
            throw new RuntimeException("invalid sku, please set up sku PaymentExtraKey.KEY_SKU");
        }
        Intent intent = new Intent(context, WebViewChannelActivity.class);
        intent.putExtra("extra_bundle", bundle);
        context.startActivity(intent);
    }
}
