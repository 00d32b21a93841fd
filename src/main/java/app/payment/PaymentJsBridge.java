package app.payment;

import android.webkit.JavascriptInterface;

/**
 * JavaScript bridge for payment operations.
 */
public final class PaymentJsBridge {
    public final PaymentWebFragment fragment;

    public PaymentJsBridge(PaymentWebFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Handles payment result from web.
     *
     * @param success payment outcome reported by the page; not forwarded
     */
    @JavascriptInterface
    public void handlePaymentResult(boolean success) {
        PaymentCallback callback = fragment.callback;
        if (callback != null) {
            callback.onPaymentResult();
        }
    }

    /**
     * Called when payment is finished.
     */
    @JavascriptInterface
    public void finishPayment() {
        PaymentCallback callback = fragment.callback;
        if (callback != null) {
            callback.onPaymentFinished();
        }
    }
}
