/*
 * Base for store screens that drives a PaymentController and exposes its outcomes as LiveData.
 * startBilling must run first: it builds the controller with this object as its PurchaseCallback,
 * and purchase goes through that controller. The controller then calls back into onVerified, which
 * posts a PurchaseResult, and into onSkuListLoaded, which each subclass implements to fill
 * skuList. All posting uses setValue, so callbacks must arrive on the main thread.
 */
package com.lanreto.livechat.module.billing.ui.coinstore

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.billing.PaymentController
import app.billing.PurchaseCallback
import app.billing3.SkuType
import com.android.billingclient.api.Purchase
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$IABVerifyResponse` as IABVerifyResponse
import com.lanreto.livechat.module.billing.model.SkuItem
import purchase.AnalyticsEvent
import kotlin.math.abs

abstract class BillingViewModel : ViewModel(), PurchaseCallback {
    /**
     * Null until startBilling runs, so purchase before that does nothing.
     */
    var billingManager: PaymentController? = null
    var lastPurchaseTime = 0L
    /**
     * A purchase starting less than this many milliseconds after the last accepted one is dropped.
     */
    val minPurchaseIntervalMs = 1000

    val purchaseResult = MutableLiveData<PurchaseResult>()
    val skuList = MutableLiveData<List<Any>>()
    val loading = MutableLiveData<Boolean>()


    /**
     * A cancelled flow posts nothing; resultCode 1 with a non-null purchase posts 1, anything else
     * (null response included) posts 2.
     */
    override fun onVerified(response: IABVerifyResponse?, cancel: Boolean, skuType: SkuType?, verifyResult: Purchase?) {
        if (cancel) {
            return
        }
        if (response?.resultCode == 1 && verifyResult != null) {
            purchaseResult.setValue(PurchaseResult(1, skuType))
        } else {
            purchaseResult.setValue(PurchaseResult(2, skuType))
        }
    }

    /**
     * Each call replaces billingManager with a new controller; the loading parameter shadows the
     * field, hence this.loading below.
     */
    fun startBilling(
        context: Activity, source: String?, root: String?, fragmentManager: FragmentManager?, loading: Boolean,
        storyId: String?, step: String?, targetJid: String?, sid: String?, sourceType: String?
    ) {
        val params = AnalyticsEvent.Params()
        params.source = source
        params.targetJid = targetJid
        params.root = root
        params.sourceType = sourceType
        params.sid = sid
        params.storyId = storyId
        params.step = step
        params.activityName = context.javaClass.simpleName
        val analyticsEvent = AnalyticsEvent(params)
        val paymentParams = PaymentController.Params()
        paymentParams.context = context
        paymentParams.listener = this
        paymentParams.fragmentManager = fragmentManager
        paymentParams.extras = analyticsEvent
        billingManager = PaymentController(paymentParams)
        billingManager?.resumeChannels()
        this.loading.setValue(loading)
    }

    fun purchase(activity: FragmentActivity, skuItem: SkuItem) {
        // The window runs from the last accepted call only: last 10000, now 10400 gives 400 <
        // 1000, dropped without moving lastPurchaseTime.
        if (abs(System.currentTimeMillis() - lastPurchaseTime) < minPurchaseIntervalMs) {
            return
        }
        lastPurchaseTime = System.currentTimeMillis()
        billingManager?.startPayment(skuItem)
    }
}
