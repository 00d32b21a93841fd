package app.shop.catalog;

/**
 * Selectable list entry that always reports type 4.
 */
public final class HeaderItem implements ListItem {
    public final int type = 4;
    public boolean selected;

    @Override
    public final int getType() {
        return this.type;
    }
}
