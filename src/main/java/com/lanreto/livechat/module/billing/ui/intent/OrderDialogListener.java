/*
 * Listener that showResult attaches to PaymentResultDialog; it only holds the
 * IntentPaymentActivity it was made for.
 */
package com.lanreto.livechat.module.billing.ui.intent;

import payment.dialog.PaymentResultDialog;

public final class OrderDialogListener implements PaymentResultDialog.Listener {

    public final IntentPaymentActivity activity;

    public OrderDialogListener(IntentPaymentActivity activity) {
        this.activity = activity;
    }
}
