/*
 * Selectable list entry for a material with a name, count and type, built by copying every field
 * from its Builder.
 */
package app.shop.catalog;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$Material;

public final class MaterialItem implements ListItem {
    public int count;
    public VCProto$Material material;
    public String name;
    public boolean selected;
    public int type;

    public MaterialItem(app.shop.catalog.MaterialItem.Builder b) {
        this.type = 2;
        this.name = b.name;
        this.selected = b.selected;
        // type ends up as the builder's value, so a Builder left untouched gives an item of type
        // 0.
        this.type = b.type;
        this.count = b.count;
        this.material = b.material;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    public static final class Builder {
        public int count;
        public VCProto$Material material;
        public String name;
        public boolean selected;
        public int type;
    }
}
