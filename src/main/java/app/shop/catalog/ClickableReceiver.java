package app.shop.catalog;

/**
 * Item receiver that can also be asked to start a recharge.
 */
public interface ClickableReceiver extends ItemReceiver {
    void onRechargeRequested();
}
