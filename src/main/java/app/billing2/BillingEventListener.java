package app.billing2;

/**
 * Receives the billing manager's other events; a channel that needs none of them sets an empty
 * one.
 */
public interface BillingEventListener {
}
