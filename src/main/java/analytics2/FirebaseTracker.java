/*
 * Reports purchases to Firebase Analytics as PURCHASE events; logEvent and trackCancelTips do
 * nothing. getInstance builds a single tracker lazily, using double-checked locking on a volatile
 * field. logPurchase copies the custom params into a Bundle, adds a transaction id, value and
 * currency, and drops entries whose key or value text is too long before logging.
 */
package analytics2;

import analytics.AbstractTracker;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanreto.livechat.MiApp;

import java.util.Map;
import java.util.Set;

public final class FirebaseTracker extends AbstractTracker {

    public static volatile FirebaseTracker instance;

    public FirebaseTracker(MiApp application) {
        super(application);
    }

    public static FirebaseTracker getInstance(MiApp application) {
        if (instance == null) {
            synchronized (FirebaseTracker.class) {
                if (instance == null) {
                    instance = new FirebaseTracker(application);
                }
            }
        }
        return instance;
    }

    @Override
    public final void logEvent(String eventName, Map<String, String> eventProperties) {
    }

    @Override
    public final void trackCancelTips() {
    }

    @Override
    public final void logPurchase(double price, String currency, Map<String, String> customParams) {
        Bundle params;
        if (customParams != null && !customParams.isEmpty()) {
            params = toBundle(customParams);
            try {
                // orderId is tried first, then extra_order_id, and if both are empty the literal
                // string "null" is sent. For example, a map holding only extra_order_id "A7" gives
                // transaction_id "A7".
                String orderId = customParams.get("orderId");
                if (TextUtils.isEmpty(orderId)) {
                    orderId = customParams.get("extra_order_id");
                }
                params.putString("transaction_id", TextUtils.isEmpty(orderId) ? "null" : orderId);
            } catch (Exception ignored) {
            }
        } else {
            // Null or empty params get no transaction_id at all, only value and currency.
            params = new Bundle();
        }
        params.putDouble("value", price);
        params.putString("currency", currency);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(MiApp.instance);
        // Only keys shorter than 40 chars with values shorter than 100 chars are sent
        Set<String> keys = params.keySet();
        // The loop walks the original bundle's keys and removes from a copy, so removal never
        // changes the set being iterated. A key of exactly 40 characters is dropped, because 40 is
        // not below 40.
        Bundle filtered = new Bundle(params);
        for (String key : keys) {
            if (key.length() < 40 && String.valueOf(params.get(key)).length() < 100) {
                continue;
            }
            filtered.remove(key);
        }
        analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, filtered);
    }
}
