/*
 * A billing SkuListener that keeps a reference to the Google Play channel it was built for; it
 * declares no methods of its own.
 */
package store;

import app.billing2.SkuListener;
import app.purchase.GooglePayChannel;

/**
 * Ties the billing manager's product details to the Google Play channel whose SKU catalog they
 * fill.
 */
public final class SkuDetailsCallback implements SkuListener {
    public final GooglePayChannel controller;

    public SkuDetailsCallback(GooglePayChannel controller) {
        this.controller = controller;
    }
}
