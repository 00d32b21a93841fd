/*
 * Receives owned subscription purchases from the billing client and restores them through the
 * repository.
 */
package app.purchase2;

import com.android.billingclient.api.PurchasesResponseListener;

import java.util.HashMap;
import java.util.List;

public final class SubsRestoreListener implements PurchasesResponseListener {

    public final BillingRepository repository;

    public SubsRestoreListener(BillingRepository r) {
        this.repository = r;
    }

    @Override
    public void onQueryPurchasesResponse(com.android.billingclient.api.BillingResult result, List<com.android.billingclient.api.Purchase> purchases) {
        // The list is verified whatever the response code; a null or empty list gives an empty
        // map, so nothing is restored.
        final HashMap purchaseMap = repository.billingManager.verifyAndMapPurchases(purchases);
        BillingRepository.restorePurchases(repository, purchaseMap, "subs");
    }
}
