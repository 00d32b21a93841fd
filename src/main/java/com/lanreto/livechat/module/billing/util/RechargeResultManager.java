/*
 * Carries recharge results between billing code and listeners as local broadcasts under a single
 * action, with each result bundle stored under extra_bundle. Senders call sendRechargeResult, and
 * receivers register through registerResultReceiver and test broadcasts with isRechargeSuccess.
 * reportPayConfirm handles an incoming pay-confirmation chat message. For one pay type it
 * broadcasts a success result, then it logs the parsed payment details as an event.
 */
package com.lanreto.livechat.module.billing.util;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.billing.model.PaymentInfo;

import account.SessionManager;
import analytics.EventLogger;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import params.EventParams;
import app.message.PayInfoMessage;
import api.request.ChatItem;

public final class RechargeResultManager {
    public static volatile RechargeResultManager instance;
    /**
     * All other methods are static and never read the instance, so this getter only creates it.
     */
    public static RechargeResultManager getInstance() {
        if (instance == null) {
            synchronized (RechargeResultManager.class) {
                if (instance == null) {
                    instance = new RechargeResultManager();
                }
            }
        }
        return instance;
    }

    public static void reportPayConfirm(ChatItem message) {
        // The cast throws if the chat item is not a PayInfoMessage, so callers must pass only
        // pay-info messages.
        PayInfoMessage payInfoMessage = (PayInfoMessage) message;
        if (TextUtils.isEmpty(payInfoMessage.payType)) return;

        // The pay type is matched ignoring case. The broadcast result holds no price, so
        // BillingTrackHelper logs nothing for it.
        if ("Fortumo".equalsIgnoreCase(payInfoMessage.payType)) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_result", "success");
            bundle.putString("extra_msg", "success");
            bundle.putString("root", "receive_pay_message");
            getInstance().sendRechargeResult(bundle);
        }

        // Runs for every non-empty pay type, not just the one that broadcasts.
        SessionManager.getInstance().loadTargetUser(null);
        // PaymentInfo is built from the raw payInfo string, and its fields fill the event
        // parameters below.
        PaymentInfo info = new PaymentInfo(payInfoMessage.payInfo);

        EventParams params = androidx.appcompat.widget.EventParamHelpers.twoEntries(
                "pay_type", payInfoMessage.payType,
                "pay_info", payInfoMessage.payInfo);

        params.put("fortumo_product_id", info.sku);
        params.put("payment_code", info.payment_code);
        params.put("service_id", info.service_id);
        params.put("user_id", info.user_id);
        params.put("billing_type", info.billing_type);
        params.put("price", info.price);
        // A failure while adding the coins value is swallowed, so the event is still sent without
        // it.
        try {
            params.put("coins", info.gems);
        } catch (Exception e) {
        }
        params.put("country", info.country);
        params.put("operator", info.operator);
        params.put("msg_id", info.message_id);
        EventLogger.sendEvent("event_report_receive_pay_confirm_message", params);
    }

    public static boolean isRechargeSuccess(Intent intent) {
        Bundle bundle = intent.getBundleExtra("extra_bundle");
        // Broadcasts without the bundle, or with any other result string, count as failures.
        return bundle != null && TextUtils.equals(bundle.getString("extra_result"), "success");
    }

    public static void registerResultReceiver(BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lanreto.live.chat.action_gpay_recharge_result");
        // Registration uses the application instance, so it is not tied to any activity's
        // lifetime.
        LocalBroadcastManager.getInstance(MiApp.instance).registerReceiver(receiver, filter);
    }

    public static void sendRechargeResult(Bundle bundle) {
        Intent intent = new Intent("com.lanreto.live.chat.action_gpay_recharge_result");
        intent.putExtra("extra_bundle", bundle);
        LocalBroadcastManager.getInstance(MiApp.instance).sendBroadcast(intent);
    }

    public static void unregisterResultReceiver(BroadcastReceiver receiver) {
        // A null receiver is ignored, and any exception from unregistering is printed instead of
        // thrown.
        if (receiver == null) return;
        try {
            LocalBroadcastManager.getInstance(MiApp.instance).unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
