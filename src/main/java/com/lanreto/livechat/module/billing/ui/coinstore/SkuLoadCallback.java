/*
 * Chooses a store binder class for each sku. The tests run in a fixed order: VIP, then
 * first-recharge, then the discount flag, then whether the product id is empty. The first test
 * that matches wins.
 */
package com.lanreto.livechat.module.billing.ui.coinstore;

import android.text.TextUtils;

import com.lanreto.livechat.module.billing.model.SkuItem;

import app.list.ItemClassLinker;
import purchase.UnlockType;
import app.store.BestOfferBinder;
import app.store.CoinStoreItemBinder;
import app.store.FirstRechargeBinder;
import app.store.MineSpaceBinder;
import app.store.VipItemBinder;

public final class SkuLoadCallback implements ItemClassLinker {
    @Override
    public final Class link(Object data) {
        SkuItem skuItem = (SkuItem) data;
        if (skuItem.isVipItem()) {
            return VipItemBinder.class;
        }
        if (skuItem.getSkuPlacement() == UnlockType.FIRST_RECHARGE) {
            return FirstRechargeBinder.class;
        }
        // The best-offer binder is used only when the discount equals -1.0F exactly and
        // discountEnabled is false; with the flag true such skus fall through.
        if (skuItem.getDiscount() == -1.0F && !discountEnabled) {
            return BestOfferBinder.class;
        }
        // A sku with a null or empty product id gets the spacer binder instead of a store item.
        return TextUtils.isEmpty(skuItem.getProductId()) ? MineSpaceBinder.class : CoinStoreItemBinder.class;
    }

    /**
     * The value of planed becomes discountEnabled for the lifetime of this linker.
     */
    public SkuLoadCallback(boolean planed) {
        discountEnabled = planed;
    }

    public final boolean discountEnabled;
}
