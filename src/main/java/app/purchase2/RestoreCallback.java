package app.purchase2;

import com.android.billingclient.api.a0_2;

import app.billing2.PurchaseListener;

import analytics.EventLogger;

/**
 * Logs every consume result with the restore tag.
 */
public final class RestoreCallback implements PurchaseListener {
    @Override
    public void onBillingResult(a0_2 result) {
        EventLogger.logBillingConsume(result, "restore", null, null);
    }
}
