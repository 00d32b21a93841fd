/*
 * Consumes the server's reply to a create-order request. It always dismisses the handler's loading
 * first. It then either reports a failure through the host and analytics, or records the order
 * number and hands the order to the handler's Custom Tab flow.
 */
package order;

import android.os.Bundle;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentOrderResponse;
import com.lanreto.livechat.module.billing.model.SkuItem;

import analytics.EventLogger;
import app.billing.PaymentController;
import app.purchase.BrowserFallback;
import app.purchase.BrowserPaymentHandler;
import io.reactivex.functions.Consumer;

/**
 * The browser channel's created order: a good answer opens the payment page in a Custom Tab (with
 * the channel's apps as the fallback), any other answer is reported as a failed order.
 */
public final class OrderSuccessCallback implements Consumer<VCProto$PaymentOrderResponse> {
    public final BrowserPaymentHandler handler;
    public final Bundle extras;
    public final SkuItem item;

    public OrderSuccessCallback(BrowserPaymentHandler handler, Bundle extras, SkuItem item) {
        this.handler = handler;
        this.extras = extras;
        this.item = item;
    }

    @Override
    public void accept(VCProto$PaymentOrderResponse response) {
        // Loading is dismissed before the result is checked, so both outcomes leave no spinner on
        // screen.
        handler.dismissLoading();
        // A null reply and any result code other than 1 are both treated as an error response.
        if (response == null || response.resultCode != 1) {
            ((PaymentController) handler.host).showUnavailable("create order failed", "error response");
            EventLogger.logPaymentCreateOrderResult("failed", "error response", extras, null);
            return;
        }
        // The order number goes into the extras before the success event is logged, so that event
        // carries it as orderId.
        extras.putString("orderId", response.orderNo);
        EventLogger.logPaymentCreateOrderResult("success", null, extras, null);
        handler.openCustomTab(item, response, new BrowserFallback(handler));
    }
}
