/*
 * Error handler for the checkout subscription in SelectPaymentFragment; it ignores the Throwable
 * and shows the checkout list anyway.
 */
package com.lanreto.livechat.module.billing.ui.intent;

import io.reactivex.functions.Consumer;

public final class CheckoutErrorConsumer implements Consumer {
    public final SelectPaymentFragment fragment;

    public CheckoutErrorConsumer(SelectPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        onError((Throwable) obj);
    }

    /**
     * A failure leads to the same showCheckout call as a success.
     */
    private void onError(Throwable error) {
        this.fragment.showCheckout();
    }
}
