/*
 * Handles one poll result of a pending payment's verify request and reports either success or the
 * unchanged pending stage back to the dialog.
 */
package payment.dialog;

import android.text.TextUtils;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentVerifyResponse;

import account.SessionManager;
import io.reactivex.functions.Consumer;

/**
 * The pending payment's order status: a paid order ends the pending dialog, anything else keeps
 * it polling at the same stage.
 */
public final class OrderStatusConsumer implements Consumer<Object> {
    public final PendingPaymentDialog dialog;
    public final String stage;

    public OrderStatusConsumer(PendingPaymentDialog dialog, String stage) {
        this.dialog = dialog;
        this.stage = stage;
    }

    @Override
    public void accept(Object value) {
        VCProto$PaymentVerifyResponse response = (VCProto$PaymentVerifyResponse) value;
        // Success needs all three conditions: a non-null reply, result code 1 and the exact
        // message TXN_SUCCESS. Anything else counts as still pending.
        if (response != null && response.resultCode == 1 && TextUtils.equals(response.message, "TXN_SUCCESS")) {
            // The returned account info is applied to the session before the dialog hears of
            // success, so whatever the dialog does next sees the updated account.
            SessionManager.getInstance().applyAccountInfo(response.accountInfo);
            dialog.handleResult("success", "success");
        } else {
            dialog.handleResult("pending", stage);
        }
    }
}
