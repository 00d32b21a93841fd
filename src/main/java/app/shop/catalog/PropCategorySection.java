/*
 * Holder of final fields for one prop category, its id and its props grouped as a list of lists,
 * built from a Builder.
 */
package app.shop.catalog;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$PropCategory;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;

import java.util.List;

public final class PropCategorySection {
    public final VCProto$PropCategory category;
    public final int categoryId;
    public final List<List<VCProto$VPBProp>> props;

    public PropCategorySection(PropCategorySection.Builder b) {
        this.categoryId = b.categoryId;
        this.category = b.category;
        // The list is stored by reference, so later changes to that list show through here.
        this.props = b.props;
    }

    public static final class Builder {
        public VCProto$PropCategory category;
        public int categoryId;
        public List<List<VCProto$VPBProp>> props;
    }
}
