/*
 * Posts a one-item list holding the first first-recharge SKU, tagged with its placement; a missing
 * or empty bucket leaves skuList unchanged.
 */
package com.lanreto.livechat.module.billing.ui.coinstore

import com.lanreto.livechat.module.billing.model.SkuItem
import purchase.UnlockType

class FirstRechargeViewModel : BillingViewModel() {

    override fun onSkuListLoaded(skuMap: MutableMap<Int, MutableList<SkuItem>>) {
        val firstRechargeSkuList = skuMap[UnlockType.FIRST_RECHARGE.value]
        if (!firstRechargeSkuList.isNullOrEmpty()) {
            val list = mutableListOf<SkuItem>()
            firstRechargeSkuList[0].skuPlacement = UnlockType.FIRST_RECHARGE
            list.add(firstRechargeSkuList[0])
            skuList.setValue(list)
        }
    }


}
