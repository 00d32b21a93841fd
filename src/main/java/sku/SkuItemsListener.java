/*
 * Callback that SkuCacheListener uses to deliver the catalog's cached SKU items to a screen again.
 */
package sku;

import java.util.HashMap;

/**
 * Receives the SKU items after the store's product details were merged in: a map of placement key
 * (UnlockType.getKey) to a map of product id to SkuItem.
 */
public interface SkuItemsListener {
    void onSkuItemsUpdated(HashMap skuItems);
}
