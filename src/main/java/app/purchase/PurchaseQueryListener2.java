/*
 * Forwards the results of a purchase query to GooglePayChannel, after the owner's billing client
 * has verified and mapped the purchase list.
 */
package app.purchase;

import java.util.List;

public final class PurchaseQueryListener2 implements com.android.billingclient.api.PurchasesResponseListener {
	public final GooglePayChannel owner;
	public final boolean forceCheck;

    public PurchaseQueryListener2(GooglePayChannel owner, boolean forceCheck) {
        this.owner = owner;
        this.forceCheck = forceCheck;
    }

    @Override
    public final void onQueryPurchasesResponse(com.android.billingclient.api.BillingResult result, List<com.android.billingclient.api.Purchase> purchaseList) {
    	final GooglePayChannel owner = this.owner;
        // The billing result is not checked; the mapped purchases, the stored forceCheck flag and
        // false are passed to handlePurchases.
        GooglePayChannel.handlePurchases(owner, owner.billingClient.verifyAndMapPurchases(purchaseList), this.forceCheck, false);
    }
}
