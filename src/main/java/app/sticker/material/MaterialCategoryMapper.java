package app.sticker.material;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$MaterialCategory;

import app.live.util.MaterialFactory;
import app.shop.catalog.MaterialSection;

import java.util.ArrayList;

import mapping.ValueMapper;

/**
 * Maps loaded material categories to the sticker sections
 */
public final class MaterialCategoryMapper implements ValueMapper<VCProto$MaterialCategory[], ArrayList<MaterialSection>> {

    @Override
    public final ArrayList<MaterialSection> apply(VCProto$MaterialCategory[] categories) throws Exception {
        // The input categories are ignored; the sections always come from MaterialFactory.
        return MaterialFactory.createSections();
    }
}
