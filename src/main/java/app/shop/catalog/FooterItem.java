package app.shop.catalog;

/**
 * Selectable list entry that always reports type 6.
 */
public final class FooterItem implements ListItem {
    public final int type = 6;
    public boolean selected;

    @Override
    public final int getType() {
        return this.type;
    }
}
