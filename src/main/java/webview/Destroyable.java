/*
 * PaymentUrlBuilder registers Destroyable values as JavaScript interfaces; each must offer
 * destroy().
 */
package webview;

public interface Destroyable {
    public void destroy();
}
