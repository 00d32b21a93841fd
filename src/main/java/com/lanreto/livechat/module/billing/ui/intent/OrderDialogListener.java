package com.lanreto.livechat.module.billing.ui.intent;

import paymentdialogs.PaymentOrderDialog;

/**
 * Carries the activity for the order dialog; no callback bodies are implemented here.
 */
public final class OrderDialogListener implements PaymentOrderDialog.Listener {

    public final IntentPaymentActivity activity;

    public OrderDialogListener(IntentPaymentActivity activity) {
        this.activity = activity;
    }
}
