/*
 * Chooses a binder class for each sku. VIP skus get the footer binder, first-recharge skus get the
 * header binder, and all others get the purchase binder.
 */
package com.lanreto.livechat.module.billing.ui.coinstore;

import com.lanreto.livechat.module.billing.model.SkuItem;

import app.list.ItemClassLinker;
import purchase.UnlockType;

public final class SkuItemLayoutConfig implements ItemClassLinker {
    @Override
    public final Class link(Object data) {
        SkuItem dataItem = (SkuItem) data;
        // VIP is tested first, so a sku that is both VIP and first-recharge uses the footer
        // binder.
        if (dataItem.isVipItem()) {
            return SkuFooterBinder.class;
        }
        if (dataItem.getSkuPlacement() == UnlockType.FIRST_RECHARGE) {
            return SkuHeaderBinder.class;
        }
        return SkuPurchaseBinder.class;
    }
}
