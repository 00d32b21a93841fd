/*
 * Handles a Play Billing purchase query made for restore by mapping the returned list through the
 * client's verifyAndMapPurchases. It hands the result to the static
 * GooglePayChannel.handlePurchases with the stored restoring flag and false as the last argument,
 * and ignores the BillingResult.
 */
package app.purchase;

import java.util.List;

public final class RestorePurchasesListener implements com.android.billingclient.api.PurchasesResponseListener {

    public final GooglePayChannel billingManager;
    public final boolean restoring;

    public RestorePurchasesListener(GooglePayChannel googlePayChannel, boolean restoring) {
        this.billingManager = googlePayChannel;
        this.restoring = restoring;
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public final void onQueryPurchasesResponse(com.android.billingclient.api.BillingResult result, List<com.android.billingclient.api.Purchase> list) {
        GooglePayChannel billingManager = this.billingManager;
        GooglePayChannel.handlePurchases(billingManager, billingManager.billingClient.verifyAndMapPurchases(list), this.restoring, false);
    }
}
