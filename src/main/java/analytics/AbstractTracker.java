/*
 * Base for each analytics backend that EventTracker fans out to. Subclasses must implement
 * logEvent and trackCancelTips. They may override logPurchase and onUserPropertiesChanged, which
 * do nothing here, and they use toBundle to turn string parameters into a Bundle.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

/**
 * One analytics service behind EventTracker: each subclass forwards events (and purchases, where
 * the service takes them) to its SDK.
 */
public abstract class AbstractTracker {
    /**
     * Held for subclasses to pass to their SDK calls.
     */
    public final Context context;

    public AbstractTracker(Context context) {
        this.context = context;
    }

    public abstract void logEvent(String eventName, Map<String, String> eventProperties);

    public abstract void trackCancelTips();

    /** Services that take no purchases keep this. */
    public void logPurchase(double price, String currency, Map<String, String> customParams) {
    }

    /** Every value is copied as a String; a null map gives an empty bundle. */
    public static Bundle toBundle(Map<String, String> params) {
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries go in map iteration order; because map keys are unique, no put
                // overwrites another.
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }

    /** Services that keep no user properties keep this. */
    public void onUserPropertiesChanged(Map<String, String> userProperties) {
    }
}
