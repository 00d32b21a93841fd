/*
 * Runs the web payment channel in two steps. init starts order creation for the incoming bundle,
 * with callbacks built on this activity. onActivityResult takes the bundle the payment page
 * returns, stamps the result code, then either fails at once or starts order confirmation. Every
 * ending goes through finishWithResult, which writes result and message into the bundle, hands it
 * to RechargeResultManager and closes the screen.
 */
package com.lanreto.livechat.module.billing.ui.webview;

import android.content.Intent;
import android.os.Bundle;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.billing.util.RechargeResultManager;

import analytics.EventLogger;
import app.callback.DispatchCallback;
import app.databinding.ContentBarBinding;
import app.dispatch.MultiCallback;
import app.eventstore.PaymentCallback;
import app.purchase.ChannelBase;

/**
 * The web payment channel: creates the order for the bundle's SKU, opens its payment page
 * (WebPaymentActivity, request 597) and, when that page returns, asks the server whether the
 * order was paid; the outcome is sent as a recharge result.
 */
public class WebViewChannelActivity extends MiVideoChatActivity<ContentBarBinding> {
    public static final int DEFAULT_FLAG = 0;
    public static final int REQUEST_WEB_PAYMENT = 597;

    public Bundle paymentExtras;
    public Bundle eventParams;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upi_layout;
    }

    @Override
    public void init() {
        paymentExtras = getIntent() != null ? getIntent().getBundleExtra("extra_bundle") : null;
        if (paymentExtras == null) {
            paymentExtras = new Bundle();
        }
        // eventParams is the same bundle object as paymentExtras, not a copy, so a key put into
        // one shows up in the other.
        eventParams = paymentExtras;
        // Order creation starts as soon as the screen initializes; its outcome arrives through the
        // two callbacks built with this activity.
        ChannelBase.createOrderFlow(paymentExtras, bindUntilDestroy(), new MultiCallback(this, 13), new DispatchCallback(this, 10));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to the base class, which already saw them in the call
        // above.
        if (requestCode != REQUEST_WEB_PAYMENT) {
            return;
        }
        Bundle bundle = data != null ? data.getBundleExtra("extra_bundle") : null;
        // When no bundle comes back (for example data is null), a copy of the starting extras is
        // used, so the original extras are not stamped with this result.
        if (bundle == null) {
            bundle = new Bundle(paymentExtras);
        }
        // The result code is stored as text, e.g. RESULT_OK becomes "-1" and RESULT_CANCELED
        // becomes "0".
        bundle.putString("extra_result_code", String.valueOf(resultCode));
        // Without an orderId there is no order to check, so the attempt ends as failed/cancel
        // without any confirmation call.
        if (!bundle.containsKey("orderId")) {
            finishWithResult("failed", "cancel", bundle);
            return;
        }
        // A final alias, so the lambda and the callback both see the same bundle.
        final Bundle verifyBundle = bundle;
        ChannelBase.confirmOrderFlow(verifyBundle, new PaymentCallback(3, this, verifyBundle), error -> {
            finishWithResult("failed", "exception", verifyBundle);
            EventLogger.logOtherPaymentPurchaseVerify("failed", null, verifyBundle, String.valueOf(error));
        });
    }

    /** Sends the outcome as a recharge result, then closes. */
    public void finishWithResult(String result, String message, Bundle bundle) {
        // A null bundle falls back to a copy of the starting extras; a bundle that is passed in is
        // changed in place before it is sent.
        Bundle out = bundle != null ? bundle : new Bundle(paymentExtras);
        out.putString("extra_result", result);
        out.putString("extra_msg", message);
        RechargeResultManager.sendRechargeResult(out);
        finish();
    }
}
