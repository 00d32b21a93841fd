package app.billing2;

/**
 * Marks the receiver of the store's product details; store.SkuDetailsCallback is the one kind, and
 * the billing manager reaches the SKU catalog through it.
 */
public interface SkuListener {
}
