package app.purchase;

import java.util.List;

/**
 * Maps the purchase list through the owner's billing client and passes it to handlePurchases with
 * the construction-time forceCheck.
 */
public final class PurchaseQueryListener2 implements com.android.billingclient.api.PurchasesResponseListener {
	public final GooglePayChannel owner;
	public final boolean forceCheck;

    public PurchaseQueryListener2(GooglePayChannel owner, boolean forceCheck) {
        this.owner = owner;
        this.forceCheck = forceCheck;
    }

    @Override
    public final void a(List purchaseList) {
    	final GooglePayChannel owner = this.owner;
        GooglePayChannel.handlePurchases(owner, owner.billingClient.mapPurchases(purchaseList), this.forceCheck, false);
    }
}
