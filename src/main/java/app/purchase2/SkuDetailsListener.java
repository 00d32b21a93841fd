/*
 * Receives subscription purchase history, keys the records by first product id and, on a
 * successful response, stores them once in the repository reached through the manager's
 * queryListener.
 */
package app.purchase2;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import app.billing2.QueryListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class SkuDetailsListener implements PurchaseHistoryResponseListener {

    public final BillingManager manager;

    public SkuDetailsListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPurchaseHistoryResponse(com.android.billingclient.api.BillingResult result, List<PurchaseHistoryRecord> skuDetailsList) {
        // Nothing is recorded while queryListener is null; when set, it must be a
        // BillingRepository.QueryCallback or the cast below throws.
        QueryListener listener = this.manager.queryListener;
        if (listener != null) {
            Map skuDetailsMap = new HashMap();
            if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                Iterator it = skuDetailsList.iterator();

                while (it.hasNext()) {
                    PurchaseHistoryRecord detail = (PurchaseHistoryRecord) it.next();
                    if (!detail.getProducts().isEmpty()) {
                        // Records without products are skipped; a later record with the same first
                        // product replaces the earlier one.
                        String sku = (String) detail.getProducts().get(0);
                        skuDetailsMap.put(sku, detail);
                    }
                }
            }
            final boolean success = result.getResponseCode() == 0;
            final Map<String, PurchaseHistoryRecord> skus = skuDetailsMap;
            BillingRepository.QueryCallback callback = (BillingRepository.QueryCallback) listener;
            Objects.toString(skus);
            if (success) {
                BillingRepository repository = callback.repository;
                // Only the first successful response is kept, and it is copied into a new map for
                // the repository.
                if (repository.skuItemsByProduct == null) {
                    repository.skuItemsByProduct = new HashMap(skus);
                }
            }
        }

    }
}
