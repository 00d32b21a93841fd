/*
 * Success handler for the checkout subscription in SelectPaymentFragment; it ignores the emitted
 * string and shows the checkout list.
 */
package com.lanreto.livechat.module.billing.ui.intent;

import io.reactivex.functions.Consumer;

public final class CheckoutLoadConsumer implements Consumer {
    public final SelectPaymentFragment fragment;

    public CheckoutLoadConsumer(SelectPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        onLoaded((String) obj);
    }

    /**
     * The value is not used; the callback only serves as a signal.
     */
    private void onLoaded(String value) {
        this.fragment.showCheckout();
    }
}
