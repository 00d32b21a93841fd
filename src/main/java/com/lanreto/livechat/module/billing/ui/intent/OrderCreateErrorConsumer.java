/*
 * Handles a failed order creation for an intent payment: it logs the failure with the payment's
 * bundle and the error's text, then has the activity show its create-order failure state.
 */
package com.lanreto.livechat.module.billing.ui.intent;

import android.os.Bundle;

import analytics.EventLogger;
import io.reactivex.functions.Consumer;

/**
 * The intent payment's order could not be created: logged with the payment's bundle, then the
 * failure screen.
 */
public final class OrderCreateErrorConsumer implements Consumer<Throwable> {
    public final IntentPaymentActivity activity;
    public final Bundle bundle;

    public OrderCreateErrorConsumer(IntentPaymentActivity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void accept(Throwable error) {
        // String.valueOf turns a null error into "null" rather than throwing, so the log always
        // gets a detail string.
        EventLogger.logPaymentCreateOrderResult("failed", "create order failed", bundle, String.valueOf(error));
        activity.showCreateOrderFailed();
    }
}
