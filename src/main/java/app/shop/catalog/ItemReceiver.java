package app.shop.catalog;

/**
 * Callback interface that receives one list item at a time.
 */
public interface ItemReceiver {
    void onItem(ListItem item);
}
