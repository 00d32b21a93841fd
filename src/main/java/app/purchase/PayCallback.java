/*
 * Confirmation handler for an IntentChannel payment: onConfirm starts the payment with the
 * context, item and listener captured at construction, and cancelling does nothing.
 */
package app.purchase;

import android.content.Context;

import app.callback.DispatchCallback;

import com.lanreto.livechat.module.billing.model.SkuItem;

public final class PayCallback implements ChannelBase.ChannelCallback {
    public final IntentChannel owner;

    public final Context context;

    public final SkuItem item;

    public final DispatchCallback listener;

    public PayCallback(IntentChannel intentChannel, Context context, SkuItem skuItem, DispatchCallback purchaseEvent) {
        this.owner = intentChannel;
        this.context = context;
        this.item = skuItem;
        this.listener = purchaseEvent;
    }

    @Override
    public final void onConfirm() {
        // Runs the payment for the context, item and listener that were captured when the
        // confirmation was created.
        this.owner.startPayment(this.context, this.item, this.listener);
    }

    @Override
    public final void onCancel() {
    }
}
