/*
 * Message-unlock variant that logs the unlock dialog's outcome along two paths: verification
 * through onVerified, and a broadcast receiver for multi-payment recharge results. onVerified
 * logs, defers to the base for the PurchaseResult, then requests the reward. onSkuListLoaded posts
 * only the first MESSAGE_UNLOCK item.
 */
package com.lanreto.livechat.module.billing.ui.coinstore

import analytics.EventLogger
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.billing3.SkuType
import com.android.billingclient.api.Purchase
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$IABVerifyResponse` as IABVerifyResponse
import com.lanreto.livechat.module.billing.model.SkuItem
import com.lanreto.livechat.module.billing.util.RechargeResultManager
import com.lanreto.livechat.module.billing.util.RewardCountDownManager
import purchase.UnlockType

class MsgUnlockViewModel : BillingViewModel() {
    /**
     * Target logged by onVerified; logged as null when unset.
     */
    var pendingJid: String? = null
    /**
     * Unregisters itself after handling one broadcast, so it must be registered again for each
     * result.
     */
    val multiPaymentRechargeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val bundle = intent.getBundleExtra("extra_bundle")
            // Null when the intent carries no "extra_bundle".
            val jid = bundle?.getString("target_jid")
            if (RechargeResultManager.isRechargeSuccess(intent)) {
                EventLogger.logUnlockChatDialogResult(jid, "", true)
            } else {
                val msg = intent.getStringExtra("extra_msg")
                EventLogger.logUnlockChatDialogResult(jid, msg, false)
            }
            RechargeResultManager.unregisterResultReceiver(this)
        }
    }

    /**
     * Logs and requests the reward even when cancel is true, although super then posts nothing; a
     * null response logs "reason: null", resultCode 3 logs "reason: 3".
     */
    override fun onVerified(response: IABVerifyResponse?, cancel: Boolean, skuType: SkuType?, verifyResult: Purchase?) {
        if (response?.resultCode == 1 && verifyResult != null) {
            EventLogger.logUnlockChatDialogResult(pendingJid, "", true)
        } else {
            EventLogger.logUnlockChatDialogResult(pendingJid, "reason: ${response?.resultCode}", false)
        }
        super.onVerified(response, cancel, skuType, verifyResult)
        RewardCountDownManager.getInstance().requestReward()
    }

    override fun onSkuListLoaded(skuMap: MutableMap<Int, MutableList<SkuItem>>) {
        val msgUnlockSkuList = skuMap[UnlockType.MESSAGE_UNLOCK.value]
        msgUnlockSkuList.toString()
        // A missing or empty bucket leaves skuList unchanged.
        if (!msgUnlockSkuList.isNullOrEmpty()) {
            val list = mutableListOf<SkuItem>()
            msgUnlockSkuList[0].skuPlacement = UnlockType.MESSAGE_UNLOCK
            list.add(msgUnlockSkuList[0])
            skuList.setValue(list)
        }
    }


}
