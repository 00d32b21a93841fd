/*
 * Logs each consume result through EventLogger under the "restore" label, with no other handling.
 */
package app.purchase2;

import com.android.billingclient.api.BillingOutcome;

import app.billing2.PurchaseListener;

import analytics.EventLogger;

public final class RestoreCallback implements PurchaseListener {
    @Override
    public void onBillingResult(BillingOutcome result) {
        EventLogger.logBillingConsume(result, "restore", null, null);
    }
}
