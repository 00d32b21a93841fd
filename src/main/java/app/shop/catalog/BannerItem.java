package app.shop.catalog;

/**
 * List entry of type 1 with a name, a timestamp and a selection flag.
 */
public final class BannerItem implements ListItem {
    public long timestamp;
    public String name;
    public boolean selected;
    public final int type = 1;

    @Override
    public final int getType() {
        return this.type;
    }
}
