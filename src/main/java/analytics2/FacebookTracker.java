/*
 * Forwards events and purchases to a Facebook AppEventsLogger created once per tracker.
 * getInstance builds a single tracker lazily with double-checked locking. logEvent and logPurchase
 * convert their string maps to Bundles with the inherited toBundle, while trackCancelTips sends
 * fixed build parameters.
 */
package analytics2;

import analytics.AbstractTracker;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.lanreto.livechat.MiApp;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Map;


public final class FacebookTracker extends AbstractTracker {

    public static FacebookTracker instance;

    public final AppEventsLogger logger;

    public FacebookTracker(MiApp application) {
        super(application);

        logger = AppEventsLogger.newLogger(application);
    }

    public static FacebookTracker getInstance(MiApp application) {
        if (instance == null) {
            synchronized (FacebookTracker.class) {
                if (instance == null) {
                    instance = new FacebookTracker(application);
                }
            }
        }
        return instance;
    }

    @Override
    public final void logEvent(String eventName, Map<String, String> eventProperties) {
        Bundle params = toBundle(eventProperties);
        logger.logEvent(eventName, params);
    }

    @Override
    public final void trackCancelTips() {
        Bundle parameters = new Bundle();

        parameters.putString("channel", "B1");
        parameters.putString("flavor", "ParaMe");
        parameters.putString("version_code", String.valueOf(24));
        parameters.putString("version_name", "1.0.5631");

        logger.logEvent("event_paytm_payments_back_tips_click_cancel", parameters);
    }

    @Override
    public final void logPurchase(double price, String currency, Map<String, String> customParams) {
        // BigDecimal.valueOf goes through the double's string form, so 4.99 becomes exactly 4.99
        // rather than its binary expansion.
        BigDecimal priceDec = BigDecimal.valueOf(price);
        // Currency.getInstance throws IllegalArgumentException for a code that is not ISO 4217 and
        // NullPointerException for null. In either case the purchase is not logged.
        Currency currencyObj = Currency.getInstance(currency);
        Bundle params = toBundle(customParams);
        // Logs the purchase with the price in BigDecimal and the custom parameters; the SDK warns
        // when it already records in-app purchases automatically.
        logger.logPurchase(priceDec, currencyObj, params);
    }
}
