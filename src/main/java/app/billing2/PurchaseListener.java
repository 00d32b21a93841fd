package app.billing2;

import com.android.billingclient.api.a0_2;

public interface PurchaseListener {
    /**
     * Receives the outcome of a purchase-related billing call.
     */
    void onBillingResult(a0_2 billingResult);
}
