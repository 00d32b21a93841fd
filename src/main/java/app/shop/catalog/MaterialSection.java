/*
 * Holder of final fields for one material category, its id and its items grouped as a list of
 * lists, built from a Builder.
 */
package app.shop.catalog;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$MaterialCategory;

import java.util.List;

public final class MaterialSection {
    public final VCProto$MaterialCategory category;
    public final int categoryId;
    public final List<List<app.shop.catalog.MaterialItem>> sections;

    public MaterialSection(app.shop.catalog.MaterialSection.Builder b) {
        // The builder's list is stored as given, not copied.
        this.sections = b.sections;
        this.categoryId = b.categoryId;
        this.category = b.category;
    }

    public static final class Builder {
        public List<List<MaterialItem>> sections;
        public VCProto$MaterialCategory category;
        public int categoryId;
    }
}
