/*
 * Holds the browser handler that ChromeTabCallback uses to look for installed payment apps when
 * the custom tab cannot open.
 */
package app.purchase;

public final class BrowserFallback implements BrowserPaymentHandler.FallbackCallback {
    public final BrowserPaymentHandler browserHandler;

    public BrowserFallback(BrowserPaymentHandler browserHandler) {
        super();
        this.browserHandler = browserHandler;
    }
}
