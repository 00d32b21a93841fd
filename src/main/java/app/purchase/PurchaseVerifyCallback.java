/*
 * Handles the server's answer to one purchase verification. A verified response (non-null,
 * resultCode 1) updates the session account, consumes in-app purchases and may log purchase events
 * with catalog prices. Callbacks in one batch share a pending counter, so the channel's
 * PurchaseCallback runs once, when the last one finishes. A billing-verify log entry is written
 * for every response, verified or not.
 */
package app.purchase;

import android.text.TextUtils;

import account.SessionManager;
import analytics.EventLogger;
import app.billing.PurchaseCallback;
import app.config3.AppConstants;
import app.billing3.SkuType;
import app.live.util.LiveUtils;

import com.android.billingclient.api.Purchase;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$IABVerifyResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$IabSku;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.utility.Callback;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class PurchaseVerifyCallback implements Callback {

    public final GooglePayChannel billingManager;
    public final VCProto$IabSku sku;
    public final Purchase purchase;
    public final boolean logEvent;
    public final Map eventParams;
    /**
     * One-element array shared by all callbacks of one verification batch, so a decrement made
     * here is seen by the others.
     */
    public final int[] pendingCount;
    public final boolean restored;

    public PurchaseVerifyCallback(GooglePayChannel googlePayChannel, VCProto$IabSku sku, Purchase purchase, boolean logEvent, HashMap eventParams, int[] pendingCount, boolean restored) {
        this.billingManager = googlePayChannel;
        this.sku = sku;
        this.purchase = purchase;
        this.logEvent = logEvent;
        this.eventParams = eventParams;
        this.pendingCount = pendingCount;
        this.restored = restored;
    }

    @Override // com.lanreto.livechat.utility.Callback
    public final void onResult(Object obj) {
        double price;
        String priceCurrency;
        VCProto$IABVerifyResponse response = (VCProto$IABVerifyResponse) obj;
        // A null response counts as unverified, so the price and currency for the verify log fall
        // back to 0.0 and null.
        boolean verified = response != null && response.resultCode == 1;
        if (verified) {
            SessionManager.getInstance().applyAccountInfo(response.accountInfo);
            SessionManager.getInstance().fetchMainInfo(null);
            if (TextUtils.equals(this.sku.type, SkuType.INAPP.toString())) {
                // Only in-app SKUs are consumed here; purchases of other types are left
                // unconsumed.
                this.billingManager.billingClient.consume(this.purchase);
            }
            SkuItem skuItem = (SkuItem) this.billingManager.skuCatalog.getSkuItems().get(this.sku.productId);
            // Purchase events are logged only when the catalog holds this SKU and the response
            // balance equals AppConstants.modeTriple; otherwise the verify log gets price 0.0 and
            // a null currency.
            if (skuItem == null || response.balance != AppConstants.modeTriple) {
                priceCurrency = null;
                price = 0.0d;
            } else {
                if (this.logEvent) {
                    skuItem.getPriceMicros();
                    String currency = skuItem.getCurrency();
                    float logPurchasediscount = skuItem.getLogPurchasediscount();
                    // The Facebook amount scales the price micros by the discount factor and
                    // truncates to long before converting, while the event price below uses the
                    // unscaled micros.
                    EventLogger.logFacebookBilling(LiveUtils.microsToSeconds((long) (skuItem.getPriceMicros() * logPurchasediscount)), currency, this.eventParams);
                }
                price = LiveUtils.microsToSeconds(skuItem.getPriceMicros());
                String itemCurrency = skuItem.getCurrency();
                this.eventParams.put("extra_payment", "GOOGLE");
                // Only the first product id is recorded; when there are no products, the sku key
                // stays unset.
                if (!this.purchase.getProducts().isEmpty()) {
                    this.eventParams.put("sku", (String) this.purchase.getProducts().get(0));
                }
                this.eventParams.put("extra_price_micros", String.valueOf(price));
                this.eventParams.put("currency", itemCurrency);
                this.eventParams.put("root", this.billingManager.extras.getString("root"));
                this.eventParams.put("targetJid", this.billingManager.getTargetJid());
                this.eventParams.put("story_id", this.billingManager.extras.getString("story_id"));
                this.eventParams.put("step", this.billingManager.extras.getString("step"));
                EventLogger.sendEvent("event_purchase", this.eventParams);
                priceCurrency = itemCurrency;
            }
        } else {
            priceCurrency = null;
            price = 0.0d;
        }
        int[] counter = this.pendingCount;
        // With three purchases verified together the counter starts at 3, and only the third
        // callback to run brings it to 0.
        counter[0] = counter[0] - 1;
        // Notify the callback only once every pending verification has finished
        if (this.pendingCount[0] == 0) {
            PurchaseCallback purchaseCallback = this.billingManager.callback;
            if (purchaseCallback != null) {
                // The callback gets only this last-finishing callback's response and purchase.
                // Locale.US upper-casing makes valueOf match the enum name on any device locale,
                // and a type with no matching constant throws IllegalArgumentException.
                purchaseCallback.onVerified(response, this.restored, SkuType.valueOf(this.sku.type.toUpperCase(Locale.US)), this.purchase);
            }
        }
        EventLogger.logBillingVerify(this.purchase, response, this.billingManager.getSource(), String.valueOf(price), priceCurrency,
                this.billingManager.extras.getString("root"), this.billingManager.getTargetJid(),
                this.billingManager.extras.getString("story_id"), this.billingManager.extras.getString("step"),
                this.billingManager.getSourceType());
    }
}
