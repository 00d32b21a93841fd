/*
 * Receives attribution updates from the Adjust SDK and flattens each non-null attribution into a
 * JSON object. It stores the object's text under "adjust_attribution_params" in the configuration
 * store. Only then does it ask the session manager's attribution tracker to request attribution,
 * so the stored value is already written when that request starts.
 */
package analytics2;

import account.SessionManager;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

import app.config2.ConfigurationStore;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdjustAttributionListener implements OnAttributionChangedListener {

    public final AdjustTracker tracker;

    public AdjustAttributionListener(AdjustTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onAttributionChanged(AdjustAttribution adjustAttribution) {
        // A null attribution stores nothing and triggers no request.
        if (adjustAttribution == null) {
            return;
        }
        JSONObject attr = new JSONObject();
        try {
            attr.put("trackerToken", adjustAttribution.trackerToken);
            attr.put("trackerName", adjustAttribution.trackerName);

            attr.put("network", adjustAttribution.network);
            attr.put("campaign", adjustAttribution.campaign);
            attr.put("adgroup", adjustAttribution.adgroup);
            attr.put("creative", adjustAttribution.creative);
            attr.put("clickLabel", adjustAttribution.clickLabel);
            attr.put("adid", adjustAttribution.adid);

            attr.put("costType", adjustAttribution.costType);
            attr.put("costAmount", adjustAttribution.costAmount);
            attr.put("costCurrency", adjustAttribution.costCurrency);

            // If fbInstallReferrer does not parse as JSON, null is put, and JSONObject.put with a
            // null value removes the key, so the output simply lacks it.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(adjustAttribution.fbInstallReferrer);
            } catch (JSONException ignore) {
            }
            attr.put("fbInstallReferrer", jsonObject);
        } catch (Exception ignore) {
        }
        // This is reached even when filling failed part way, so the stored JSON can hold only the
        // fields put before the failure.
        String attributionDetails = attr.toString();

        ConfigurationStore.getInstance().putString2("adjust_attribution_params", attributionDetails);
        SessionManager.getInstance().attributionTracker.requestAttribution("attribution");
    }
}
