/*
 * Closes the given IntentPaymentActivity when the dialog it is attached to is cancelled;
 * showResult sets it on the pending-payment choice dialog.
 */
package com.lanreto.livechat.module.billing.ui.intent;

import android.content.DialogInterface;

public final class FinishOnCancelListener implements DialogInterface.OnCancelListener {

    public final IntentPaymentActivity activity;

    public FinishOnCancelListener(IntentPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        int i = IntentPaymentActivity.DEFAULT_INT;
        activity.finish();
    }
}
