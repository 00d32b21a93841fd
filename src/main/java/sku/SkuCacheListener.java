/*
 * Reacts to a main-info update by sending the catalog's cached SKU items to its listener again, so
 * a screen waiting for the server's SKU list gets the items it already had.
 */
package sku;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.utility.Callback;

/**
 * Waits for the main info that carries the server's SKU list; once it is there the catalog's
 * configured SKUs (read from the session's main info) are no longer empty.
 */
public final class SkuCacheListener implements Callback<VCProto$MainInfoResponse> {
    public final SkuCatalog catalog;

    public SkuCacheListener(SkuCatalog catalog) {
        this.catalog = catalog;
    }

    @Override
    public void onResult(VCProto$MainInfoResponse response) {
        // With SKUs in the new main info, the items cached from the last store query are shown
        // again through the catalog's listener.
        if (response != null && response.iabSkus != null && response.iabSkus.length > 0
                && !catalog.skuItems.isEmpty() && catalog.listener != null) {
            // Nothing is sent for a null or SKU-less response, an empty cache or a catalog without
            // a listener; the map handed over is the catalog's own field.
            catalog.listener.onSkuItemsUpdated(catalog.skuItems);
        }
    }
}
