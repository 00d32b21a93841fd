package app.billing;

/**
 * What a payment channel reports to: the PaymentController that created it (channels cast to it
 * to show errors).
 */
public interface ChannelHost {
}
