/*
 * Starts another app to pay an order whose creation response arrives in the launching intent, and
 * confirms the order once the user returns. init reads the extras bundle and order response and
 * shows the progress bar. It then launches the built intent or, when the response is missing or
 * its resultCode is not 1, logs the error and confirms right away. Results go out through
 * RechargeResultManager, the same manager BaseInvokeFragment registers its dismiss receiver with.
 */
package com.lanreto.livechat.module.billing.ui.intent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import analytics.EventLogger;
import app.databinding.ContentBarBinding;
import app.payment.intent.PaymentIntentHelper;
import app.purchase.ChannelBase;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentOrderResponse;
import com.lanreto.livechat.module.billing.util.RechargeResultManager;
import app.dispatch2.CallEndCallback;
import app.eventstore.CoinStoreObserver;

public class BrowserPaymentActivity extends MiVideoChatActivity<ContentBarBinding> {

    public static final int DEFAULT_INT = 0;
    public boolean paused;
    public VCProto$PaymentOrderResponse orderResponse;
    public Bundle resultBundle = new Bundle();

    /**
     * Records type and message in the shared bundle before sending it, then hides the progress bar
     * and finishes.
     */
    public final void finishWithResult(String type, String message) {
        resultBundle.putString("extra_result", type);
        resultBundle.putString("extra_msg", message);
        RechargeResultManager.getInstance().sendRechargeResult(resultBundle);
        if (binding != null) {
            binding.contentBar.getRoot().setVisibility(View.GONE);
        }
        finish();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_upi_layout;
    }

    @Override
    public final void init() {
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        resultBundle = PaymentIntentHelper.getExtraBundle(getIntent());
        orderResponse = getIntent().getParcelableExtra("extra_create_order_resp");
        binding.contentBar.getRoot().setVisibility(View.VISIBLE);
        String packageName = resultBundle.getString("package_name");
        // Both the launch intent and every later confirmOrderFlow call read this rebuilt bundle.
        resultBundle = PaymentIntentHelper.buildExtras(resultBundle, orderResponse, packageName);
        if (orderResponse != null && orderResponse.resultCode == 1) {
            Intent intent = PaymentIntentHelper.buildIntent(resultBundle, orderResponse, packageName);
            try {
                // If no activity can take the intent, the error is logged with from=startPay and
                // the screen closes as failed.
                startActivity(intent);
            } catch (Exception e) {
                resultBundle.putString("from", "startPay");
                EventLogger.logOtherPaymentPurchaseVerify("failed", "Launch intent APP Error", resultBundle, e.getMessage());
                finishWithResult("failed", "exception");
            }
        } else {
            resultBundle.putString("from", "upiPurchase");
            EventLogger.logOtherPaymentPurchaseVerify("failed", "Response Error ",
                    resultBundle, orderResponse == null ? "orderResponse is null" : String.valueOf(orderResponse.resultCode));
            ChannelBase.confirmOrderFlow(resultBundle, new CoinStoreObserver(this, 6), new CallEndCallback(this, 7));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // paused is false on the first resume after init, so only a return after leaving acts. A
        // bundle with an orderId is confirmed with result code "-2"; without one the screen
        // closes.
        if (paused) {
            if (resultBundle != null
                    && resultBundle.containsKey("orderId")) {
                paused = false;
                resultBundle.putString("extra_result_code", "-2");
                ChannelBase.confirmOrderFlow(resultBundle, new CoinStoreObserver(this, 6), new CallEndCallback(this, 7));
            } else {
                finish();
            }
        }
    }
}
