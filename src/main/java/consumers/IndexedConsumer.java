/*
 * An RxJava Consumer that does one of several unrelated jobs, chosen by the kind given at
 * construction. owner and target carry the objects that job needs and are cast differently in each
 * case. Kind 6 reads the value as a ConnectionStateEvent and passes its message to the listener
 * held in target. Kind 2 ignores the value and uses owner as the PaymentController and target as
 * the SKU. Any other kind is accepted by the constructor and throws IllegalStateException only
 * when the first value arrives.
 */
package consumers;

import app.billing.PaymentController;
import cache.CurrentUserCache;
import com.lanreto.livechat.module.billing.model.SkuItem;
import events.ConnectionStateEvent;
import io.reactivex.functions.Consumer;
import violation.MessageSubscriber;

/**
 * Consumer of the message-added stream chosen by kind: 6 hands the event's message to a
 * MessageSubscriber's listener; 2 resumes a payment once its channel list has loaded.
 */
public final class IndexedConsumer implements Consumer<Object> {
    public final int kind;
    public final Object owner;
    public final Object target;

    public IndexedConsumer(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 6:
                ((MessageSubscriber.MessageListener) target).onMessage(((ConnectionStateEvent) value).message);
                return;
            case 2: {
                // The channels have loaded: the wait and its loading dialog end, and the payment
                // starts again with the list, or goes to Google Pay when the list is still
                // unusable (so a failed load does not request again and again).
                PaymentController controller = (PaymentController) owner;
                SkuItem sku = (SkuItem) target;
                controller.cancelPending();
                CurrentUserCache cache = controller.billingManager;
                // Result code 1 is the only value taken as a usable channel list. A missing cache
                // or a missing response counts as unusable and leads to the fallback below.
                if (cache != null && cache.response != null && cache.response.resultCode == 1) {
                    controller.startPayment(sku);
                } else {
                    controller.payWithGooglePay(sku, "invalidPaymentChannel");
                }
                return;
            }
            default:
                throw new IllegalStateException("IndexedConsumer: no consumer for kind " + kind);
        }
    }
}
