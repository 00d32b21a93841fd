/*
 * Turns successful recharge broadcasts into analytics events. The constructor registers the
 * receiver with RechargeResultManager's local broadcast channel. Each success bundle that has a
 * price is flattened into a string map. That map always goes out as a generic purchase event. When
 * the billing flag in the session's main info allows it, it is also logged as a discounted
 * purchase.
 */
package com.lanreto.livechat.module.billing.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;

import java.util.HashMap;

import account.SessionManager;
import analytics.EventLogger;
import app.config2.ConfigurationStore;

public final class BillingTrackHelper {

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            RechargeResultManager.getInstance().getClass();
            // Only bundles whose extra_result equals "success" continue, so failed or cancelled
            // recharges produce no events.
            if (!RechargeResultManager.isRechargeSuccess(intent)) {
                return;
            }
            intent.getAction();
            Bundle bundle = intent.getBundleExtra("extra_bundle");
            // Bundles without a price key are skipped, including the one reportPayConfirm
            // broadcasts, which holds only result, message and root.
            if (bundle != null && bundle.containsKey("extra_price_micros")) {
                BillingTrackHelper.this.getClass();
                HashMap<String, String> data = new HashMap<>();
                // Every bundle value except extra_data is stringified, so the map mirrors the
                // bundle's other keys.
                for (String key : bundle.keySet()) {
                    if (!TextUtils.equals(key, "extra_data")) {
                        data.put(key, String.valueOf(bundle.get(key)));
                    }
                }
                float discount = bundle.getFloat("extra_log_discount");
                // A missing discount reads as 0 and any value that is not positive becomes 1. A
                // price of 4990000 with discount 0.8 is logged as 3992000, and with no discount it
                // stays 4990000.
                if (!(discount > 0)) {
                    discount = 1f;
                }
                double price = bundle.getDouble("extra_price_micros");
                String currency = bundle.getString("currency");
                VCProto$MainInfoResponse config = SessionManager.getInstance().getMainInfo();
                boolean isFB = config != null && config.facebookBillingEnabled;
                price *= discount;

                // Tracking needs the main info to be present with its billing flag on, and the sku
                // must not be in the list EventLogger checks against the config.
                boolean shouldTrack = isFB && !EventLogger.isSkuInResponseList(data, config);
                // In mode 1 only the first purchase is reported.
                if (shouldTrack && config.minRetryCount == 1) {
                    // The stored flag is set by every tracked purchase, so in this mode only the
                    // first purchase on this install is reported.
                    shouldTrack = !ConfigurationStore.getInstance().readBoolean("has_record_facebook_billing");
                }

                if (shouldTrack) {
                    ConfigurationStore.getInstance().putBoolean2("has_record_facebook_billing", true);
                    EventLogger.getTracker().logPurchase(price, currency, data);
                }

                // The generic event carries the undiscounted price read straight from the bundle,
                // overwriting the stringified copy placed in the map earlier.
                data.put("extra_price_micros", String.valueOf(bundle.getDouble("extra_price_micros")));
                data.put("currency", bundle.getString("currency"));
                EventLogger.sendEvent("event_purchase", data);
            }
        }
    };

    public BillingTrackHelper() {
        RechargeResultManager.getInstance().getClass();
        RechargeResultManager.registerResultReceiver(this.receiver);
    }
}
