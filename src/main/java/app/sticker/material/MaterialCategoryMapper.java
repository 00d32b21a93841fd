package app.sticker.material;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$MaterialCategory;

import app.live.util.PropComparators;
import app.shop.catalog.MaterialSection;

import java.util.ArrayList;

import io.reactivex.functions.Function;

/**
 * Maps loaded material categories to the sticker sections
 */
public final class MaterialCategoryMapper implements Function<VCProto$MaterialCategory[], ArrayList<MaterialSection>> {

    @Override
    public final ArrayList<MaterialSection> apply(VCProto$MaterialCategory[] categories) throws Exception {
        // The input categories are ignored; the sections are the stored emoji categories.
        return PropComparators.loadEmojiCategories();
    }
}
