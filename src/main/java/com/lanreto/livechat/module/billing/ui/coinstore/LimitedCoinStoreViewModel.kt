/*
 * Builds a short list: the first first-recharge SKU when a reward is pending, then coin-store
 * items filling the remaining slots, each tagged with its placement. Unlike the other stores, it
 * always posts, even an empty list.
 */
package com.lanreto.livechat.module.billing.ui.coinstore

import com.lanreto.livechat.module.billing.model.SkuItem
import com.lanreto.livechat.module.billing.util.RewardCountDownManager
import purchase.UnlockType
import kotlin.math.min

class LimitedCoinStoreViewModel : BillingViewModel() {

    override fun onSkuListLoaded(skuMap: MutableMap<Int, MutableList<SkuItem>>) {
        val coinStoreSkuList = skuMap[UnlockType.COINS_STORE.value]
        val skuList = mutableListOf<SkuItem>()
        val coinStoreCount = 2
        if (RewardCountDownManager.getInstance().rewardPending) {
            val firstRechargeSkuList = skuMap[UnlockType.FIRST_RECHARGE.value]
            if (!firstRechargeSkuList.isNullOrEmpty()) {
                firstRechargeSkuList[0].skuPlacement = UnlockType.FIRST_RECHARGE
                skuList.add(firstRechargeSkuList[0])
            }
        }
        // At most two items in total, a first-recharge item included
        if (!coinStoreSkuList.isNullOrEmpty() && coinStoreSkuList.size > 0) {
            var i = 0
            // 1 slot left when a first-recharge item was added, else 2; minSize caps it at the
            // coin items available, so five coin items plus a first-recharge item yield one coin
            // item.
            val size = coinStoreCount - skuList.size
            val minSize = min(size, coinStoreSkuList.size)
            while (i < minSize) {
                try {
                    coinStoreSkuList[i].skuPlacement = UnlockType.COINS_STORE
                    skuList.add(coinStoreSkuList[i])
                    i++
                } catch (e: Exception) {
                    // Ends the loop keeping the items added so far.
                    break
                }
            }
        }
        this.skuList.setValue(skuList)
    }
}
