/*
 * Single-method callback receiving one BillingOutcome, so it can be a lambda.
 */
package app.billing2;

import com.android.billingclient.api.BillingOutcome;

public interface PurchaseListener {
    void onBillingResult(BillingOutcome billingResult);
}
