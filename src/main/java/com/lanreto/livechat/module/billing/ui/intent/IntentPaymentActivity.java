/*
 * Creates a payment order, waits for the user to come back from the payment step, runs the
 * confirm-order flow and shows the outcome. init reads intent settings, shows the progress bar and
 * starts createOrderFlow, passing TransportTask and OrderCreateErrorConsumer as its handlers. A
 * return arrives through onActivityResult for request code 11, which copies the returned response
 * into the shared result bundle, or through onResume after a pause. Both paths end in
 * requestOrderStatus. showResult sends the result through RechargeResultManager and then picks a
 * dialog.
 */
package com.lanreto.livechat.module.billing.ui.intent;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import analytics.EventLogger;
import app.callback.DispatchCallback;
import app.databinding.ContentBarBinding;
import app.dispatch.MultiCallback;
import app.payment.intent.PaymentIntentHelper;
import app.purchase.ChannelBase;
import app.eventstore.TransportTask;
import com.google.android.material.textfield.ClickCallbacks;
import com.google.gson.JsonObject;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$OrderDetail;
import com.lanreto.livechat.module.billing.util.RechargeResultManager;
import com.lanreto.livechat.utility.UIHelper;
import payment.dialog.OrderFailedDialog;
import payment.dialog.PaymentChoiceDialog;
import payment.dialog.PaymentResultDialog;
import payment.dialog.SuccessDialog;
import params.EventParams;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.HashMap;
import java.util.Map;

public class IntentPaymentActivity extends MiVideoChatActivity<ContentBarBinding> {

    public static final int DEFAULT_INT = 0;
    /**
     * Set in onPause so onResume can tell a return from another screen apart from the first resume
     * after init.
     */
    public boolean paused;
    /**
     * Cleared once requestOrderStatus starts, so later resumes neither start another status
     * request nor close the screen.
     */
    public boolean canAutoFinish;
    public int pendingTimeOut;
    public int startType;
    /**
     * Shared bundle that collects the result code, the returned response and the final result;
     * confirmOrderFlow and RechargeResultManager both receive it.
     */
    public Bundle resultBundle;
    /**
     * Kept after the first creation so a later result with order details rebinds the shown dialog
     * instead of opening another.
     */
    public PaymentResultDialog orderDialog;
    /**
     * The running confirm-order subscription; replaced in requestOrderStatus and handed to
     * UIHelper.dispose when the activity finishes.
     */
    public LambdaObserver payDisposable;

    public IntentPaymentActivity() {
        resultBundle = new Bundle();
        startType = 0;
        canAutoFinish = true;
        orderDialog = null;
        payDisposable = null;
    }

    /**
     * Clears canAutoFinish first so the onResume path cannot fire again, and hands the previous
     * subscription to UIHelper.dispose before replacing it.
     */
    public final void requestOrderStatus() {
        canAutoFinish = false;
        UIHelper.dispose(payDisposable);
        payDisposable = ChannelBase.confirmOrderFlow(resultBundle, new MultiCallback(this, 12), new DispatchCallback(this, 8));
    }

    /**
     * The result is sent before any dialog is chosen. With order details, the result dialog is
     * created once and only rebound afterwards. A plain "success" shows SuccessDialog. Anything
     * else shows a cancelable choice dialog whose cancel finishes the activity, and logs the
     * pending-dialog event.
     */
    public final void showResult(String result, String message, VCProto$OrderDetail orderDetail) {
        resultBundle.putString("extra_result", result);
        resultBundle.putString("extra_msg", message);
        RechargeResultManager.getInstance().sendRechargeResult(resultBundle);
        if (binding != null) {
            binding.contentBar.getRoot().setVisibility(View.GONE);
        }
        if (orderDetail != null) {
            if (orderDialog == null) {
                PaymentResultDialog orderDialog = new PaymentResultDialog();
                Bundle args = new Bundle();
                args.putParcelable("order_detail", orderDetail);
                args.putString("result", result);
                orderDialog.setArguments(args);
                this.orderDialog = orderDialog;
                orderDialog.listener = new OrderDialogListener(this);
                orderDialog.show(getSupportFragmentManager(), "PaymentResultDialog");
            } else {
                orderDialog.result = result;
                orderDialog.bindResult();
            }
            if (resultBundle != null) {
                EventLogger.logUpiPaymentSuccessfulDialogShow(resultBundle);
            }
        } else if (TextUtils.equals("success", result)) {
            SuccessDialog successDialog = new SuccessDialog();
            successDialog.setArguments(new Bundle());
            successDialog.show(getSupportFragmentManager(), "PaymentSuccess");
            if (resultBundle != null) {
                EventLogger.logUpiPaymentSuccessfulDialogShow(resultBundle);
            }
        } else {
            if (UIHelper.isValidActivity(this)) {
                PaymentChoiceDialog errorDialog = new PaymentChoiceDialog(this, new ClickCallbacks(this, 1));
                FinishOnCancelListener cancelListener = new FinishOnCancelListener(this);
                Dialog dialog = errorDialog.dialog;
                if (dialog != null) {
                    dialog.setOnCancelListener(cancelListener);
                }
                // Errors while showing the dialog are ignored, so the pending event below is still
                // sent.
                try {
                    if (dialog != null && !dialog.isShowing()) {
                        dialog.setCancelable(true);
                        dialog.show();
                        if (dialog.getWindow() != null) {
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        }
                    }
                } catch (Exception ignored) {
                }
                if (resultBundle != null) {
                    EventParams params = EventLogger.createParams();
                    params.putAll(EventLogger.bundleParams(resultBundle));
                    EventLogger.sendEvent("event_upi_payment_pending_dialog_show", params);
                }
            }
        }
    }

    public final void showCreateOrderFailed() {
        int i = OrderFailedDialog.DEFAULT_STYLE;
        OrderFailedDialog orderFailedDialog = new OrderFailedDialog();
        Bundle args = new Bundle();
        orderFailedDialog.setArguments(args);
        orderFailedDialog.closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        // Closing this dialog finishes the activity.
        orderFailedDialog.show(getSupportFragmentManager(), "OrderFailedDialog");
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
        if (getIntent() != null) {
            // Defaults apply when the extras are absent: 30 for pendingTimeOut and 0 for
            // startType.
            pendingTimeOut = getIntent().getIntExtra("pendingTimeOut", 30);
            startType = getIntent().getIntExtra("startType", 0);
        }
        binding.contentBar.getRoot().setVisibility(View.VISIBLE);
        Bundle intent = PaymentIntentHelper.getExtraBundle(getIntent());
        String packageName = intent.getString("package_name");
        ChannelBase.createOrderFlow(intent, bindUntilDestroy(),
                new TransportTask(3, this, intent, packageName),
                new OrderCreateErrorConsumer(this, intent));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 11 with an orderId already in the bundle are handled; the
        // result code is stored as text, e.g. RESULT_OK becomes "-1".
        if (requestCode == 11) {
            if (resultBundle != null
                    && resultBundle.containsKey("orderId")) {
                paused = false;
                resultBundle.putString("extra_result_code", String.valueOf(resultCode));
                if (resultBundle == null) {
                    resultBundle = new Bundle();
                }
                if (data != null) {
                    String responseString = data.getStringExtra("response");
                    if (responseString != null) {
                        resultBundle.putString("upi_payment_response", responseString);
                        JsonObject json = new JsonObject();
                        // The response is a query string of "key=value" pairs joined by '&'.
                        try {
                            // Example: "txnId=A1&Status=SUCCESS" puts txnId and Status in the
                            // bundle and gives {"txnId":"A1","Status":"SUCCESS"} in
                            // extra_result_data. A pair without '=' or with an empty value such as
                            // "key=" is dropped, and "a=b=c" keeps only "b". A repeated key keeps
                            // its last value, and JSON key order follows HashMap iteration.
                            String[] strArr = responseString.split("&");
                            Map<String, String> hashMap = new HashMap();
                            for (String str : strArr) {
                                try {
                                    String[] nLog = str.split("=");
                                    if (nLog.length > 1) {
                                        hashMap.put(nLog[0], nLog[1]);
                                    }
                                } catch (Exception ignored) {

                                }
                            }
                            for (String key : hashMap.keySet()) {
                                String value = (String) hashMap.get(key);
                                resultBundle.putString(key, value);
                                json.addProperty(key, value);
                            }
                        } catch (Exception ignored) {

                        }
                        // Written whenever a response string exists; it is "{}" when no pair was
                        // parsed.
                        resultBundle.putString("extra_result_data", json.toString());
                    }
                }
                // Clears canAutoFinish, so the onResume that follows this callback does not
                // request the status a second time.
                requestOrderStatus();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
        // Disposes the status request only when the activity is finishing; a plain pause, such as
        // opening the payment app, keeps it running.
        if (isFinishing()) {
            UIHelper.dispose(payDisposable);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Handles a return without an activity result. With an orderId, the status is requested
        // using result code "-2"; without one, the screen closes.
        if (paused
                && canAutoFinish) {
            if (resultBundle != null
                    && resultBundle.containsKey("orderId")) {
                paused = false;
                resultBundle.putString("extra_result_code", "-2");
                requestOrderStatus();
            } else {
                finish();
            }
        }
    }
}
