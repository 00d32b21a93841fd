/*
 * List entry that always reports type 0.
 */
package app.shop.catalog;

public final class PlaceholderItem implements ListItem {
    public boolean selected;
    public String name;

    @Override
    public final int getType() {
        return 0;
    }
}
