package app.lambda;

import app.billing.PaymentController;

import cache.CurrentUserCache;

import com.lanreto.livechat.module.billing.model.SkuItem;

import io.reactivex.functions.Consumer;

/**
 * The app's consumers, one case per caller: the payment waiting for the channel list (2).
 */
public final class IndexedConsumer implements Consumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedConsumer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object o) throws Exception {
        switch (kind) {
            case 2: {
                // The channels have loaded: the wait and its loading dialog end, and the payment
                // starts again with the list, or goes to Google Pay when the list is still
                // unusable (so a failed load does not request again and again).
                PaymentController controller = (PaymentController) first;
                SkuItem sku = (SkuItem) second;
                controller.cancelPending();
                CurrentUserCache cache = controller.billingManager;
                if (cache != null && cache.response != null && cache.response.resultCode == 1) {
                    controller.startPayment(sku);
                } else {
                    controller.payWithGooglePay(sku, "invalidPaymentChannel");
                }
                break;
            }
            default:
                throw new IllegalStateException("IndexedConsumer: no task for case " + kind);
        }
    }
}
