package app.payment;

/**
 * Interface for payment callback.
 */
public interface PaymentCallback {
    /**
     * Called when payment is finished.
     */
    void onPaymentFinished();

    /**
     * Called when payment result is available.
     */
    void onPaymentResult();
}
