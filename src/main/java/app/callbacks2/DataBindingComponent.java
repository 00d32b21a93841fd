/*
 * Declares five callback methods that take no arguments and return nothing, for implementers.
 */
package app.callbacks2;

public interface DataBindingComponent {
    void onLoading();

    void onRetry();

    void onSelect();

    void onShow();

    void onUpdate();
}
