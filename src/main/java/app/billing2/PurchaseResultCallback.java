/*
 * Single-method callback, so a lambda can receive the BillingOutcome; callers must handle the
 * null-map failure case.
 */
package app.billing2;

import com.android.billingclient.api.BillingOutcome;

/**
 * Receives the outcome of a purchase flow: the verified purchases keyed by product id with the
 * response code, or a null map with the failure code.
 */
public interface PurchaseResultCallback {
    void onPurchaseFinished(BillingOutcome result);
}
