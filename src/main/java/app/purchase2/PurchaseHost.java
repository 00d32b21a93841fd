package app.purchase2;

/**
 * What the Google Play channel hands its billing setup result to: the PaymentController that waits
 * for the channels.
 */
public interface PurchaseHost {
}
