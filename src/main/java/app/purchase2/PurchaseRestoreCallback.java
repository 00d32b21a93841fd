/*
 * Handles the server's verification answer for a purchase being restored. A response with
 * resultCode 1 applies its account info to the session and consumes the purchase when it is an
 * "inapp" product. When the sku is also known and balance equals AppConstants.modeTriple, it logs
 * purchase events with the discounted price. Whatever the outcome, the verification is then logged
 * with the purchase and the response.
 */
package app.purchase2;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$IABVerifyResponse;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.utility.Callback;

import account.SessionManager;
import analytics.EventLogger;
import app.config3.AppConstants;
import app.live.util.LiveUtils;

import java.util.HashMap;

public final class PurchaseRestoreCallback implements Callback {
    public final BillingRepository presenter;
    public final String productType;
    public final Purchase purchase;

    public PurchaseRestoreCallback(BillingRepository presenter, String productType, Purchase purchase) {
        this.presenter = presenter;
        this.productType = productType;
        this.purchase = purchase;
    }
    @Override
    public final void onResult(Object o) {
        VCProto$IABVerifyResponse response = (VCProto$IABVerifyResponse) o;
        BillingRepository billingRepository = presenter;
        Purchase purchase = this.purchase;
        // A null response, as sent by VerifyErrorHandler or by IabVerifier for an empty sku or
        // token, counts as a failure and goes straight to logging.
        boolean verifySuccess = response != null && response.resultCode == 1;
        if (verifySuccess) {
            SessionManager.getInstance().applyAccountInfo(response.accountInfo);
            if (TextUtils.equals(productType, "inapp")) {
                // Only "inapp" purchases are consumed; other product types are left as they are.
                billingRepository.billingManager.consume(purchase);
            }
            // Only the purchase's first product id is used to look up the sku.
            SkuItem sku = billingRepository.getSkuItem((String) purchase.getProducts().get(0));
            if (sku != null && response.balance == AppConstants.modeTriple) {
                HashMap<String, String> eventData = LiveUtils.buildPurchaseParams(purchase);
                float purchaseDiscount = sku.getLogPurchasediscount();
                // The micros price is scaled by the discount before conversion: 2,000,000 micros
                // with a discount of 0.5 gives 1,000,000 micros, which is then passed through
                // microsToSeconds.
                EventLogger.logFacebookBilling(LiveUtils.microsToSeconds((long) (sku.getPriceMicros() * purchaseDiscount)), sku.getCurrency(), eventData);
                eventData.put("extra_payment", "GOOGLE");
                eventData.put("root", "restore");
                EventLogger.sendEvent("event_purchase", eventData);
            }
        }

        // Any exception in the lookup or the logging falls back to a log call with no cost,
        // currency or type.
        try {
            SkuItem sku = billingRepository.getSkuItem((String) purchase.getProducts().get(0));
            if (sku != null) {
                String costInt = String.valueOf(LiveUtils.microsToSeconds(sku.getPriceMicros()));
                EventLogger.logBillingVerify(purchase, response, "restore", costInt, sku.getCurrency(), "restore", null, null, null, sku.getType().toString());
            } else
                EventLogger.logBillingVerify(purchase, response, "restore",null, null, "restore", null, null, null, sku.getType().toString());
        } catch (Exception e) {
            EventLogger.logBillingVerify(purchase, response, "restore",null, null, "restore", null, null, null,null);
        }
    }
}
