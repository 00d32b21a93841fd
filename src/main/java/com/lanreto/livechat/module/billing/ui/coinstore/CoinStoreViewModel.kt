/*
 * Orders the full coin store from skuMap buckets keyed by UnlockType values. The list is built in
 * layers: an optional first-recharge item at the front, then the coin items, then a default
 * SkuItem, and finally an optional subscription item pushed to index 0. loading is cleared on
 * every call, but skuList is posted only when the coin-store bucket holds items.
 */
package com.lanreto.livechat.module.billing.ui.coinstore

import account.SessionManager
import app.config2.ConfigurationStore
import com.lanreto.livechat.module.billing.model.SkuItem
import com.lanreto.livechat.module.billing.util.RewardCountDownManager
import purchase.UnlockType

class CoinStoreViewModel : BillingViewModel() {

    override fun onSkuListLoaded(skuMap: MutableMap<Int, MutableList<SkuItem>>) {
        loading.setValue(false)
        val coinStoreSkuList = skuMap[UnlockType.COINS_STORE.value]
        val firstRechargeSkuList = skuMap[UnlockType.FIRST_RECHARGE.value]
        val subscriptionSkuList = skuMap[UnlockType.SUBSCRIBE.value]
        val skuList = mutableListOf<SkuItem>()

        if (RewardCountDownManager.getInstance().rewardPending && !firstRechargeSkuList.isNullOrEmpty() && firstRechargeSkuList.size > 0) {
            firstRechargeSkuList[0].skuPlacement = UnlockType.FIRST_RECHARGE
            skuList.add(0, firstRechargeSkuList[0])
        }

        // Fixed before the coin loop: 1 if a first-recharge item was added, else 0.
        val insertIndex = skuList.size

        if (!coinStoreSkuList.isNullOrEmpty()) {
            for (i in coinStoreSkuList) {
                // Without a first-recharge item, undiscounted coin items go to the front
                if (i.discount == -1f && insertIndex == 0) {
                    i.skuPlacement = UnlockType.COINS_STORE
                    // Each undiscounted item goes to index 0, so they reverse: A(-1), B(0.2),
                    // C(-1) become C, A, B.
                    skuList.add(insertIndex, i)
                } else {
                    skuList.add(i)
                }
            }

            skuList.add(SkuItem())
            if (ConfigurationStore.getInstance().readBoolean("is_show_vip") && !SessionManager.isVipUser()) {
                if (!subscriptionSkuList.isNullOrEmpty()) {
                    // Prefers the first item whose selected() is true, then the first with months
                    // == 1; with neither, no subscription item is shown.
                    var selected = subscriptionSkuList.find {
                        it.selected()
                    }
                    if (selected == null) {
                        selected = subscriptionSkuList.find { it.months == 1 }
                    }
                    if (selected != null) {
                        selected.skuPlacement = UnlockType.SUBSCRIBE
                        // Goes ahead of any first-recharge item.
                        skuList.add(0, selected)
                    }
                }
            }
            // A missing or empty coin bucket leaves skuList unchanged, even when a first-recharge
            // item was picked.
            this.skuList.setValue(skuList)
        }
    }
}
