/*
 * Takes a Play Billing purchase query result and maps the purchase list through the client's
 * verifyAndMapPurchases. It then passes the mapped result to the channel's cacheAndDispatch,
 * without looking at the BillingResult.
 */
package app.purchase;

import java.util.List;

public final class PurchaseQueryListener implements com.android.billingclient.api.PurchasesResponseListener {

    public final GooglePayChannel billingManager;

    public PurchaseQueryListener(GooglePayChannel googlePayChannel) {
        this.billingManager = googlePayChannel;
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public final void onQueryPurchasesResponse(com.android.billingclient.api.BillingResult result, List<com.android.billingclient.api.Purchase> list) {
        this.billingManager.cacheAndDispatch(this.billingManager.billingClient.verifyAndMapPurchases(list));
    }
}
