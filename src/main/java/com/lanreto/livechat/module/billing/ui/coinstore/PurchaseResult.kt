/*
 * Outcome code and SKU type posted by onVerified; failures there use 2.
 */
package com.lanreto.livechat.module.billing.ui.coinstore

import app.billing3.SkuType

data class PurchaseResult(
    val result: Int,//1 success
    val skuType: SkuType?
)
