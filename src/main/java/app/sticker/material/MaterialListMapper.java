/*
 * Turns asset sticker file names into a single section: each name becomes a material whose url
 * points at that file in the asset folder, all under one new empty category, and the items are cut
 * into pages of EMOJI_PAGE_SIZE.
 */
package app.sticker.material;

import androidx.activity.MiscHelpers;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$Material;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MaterialCategory;

import app.live.util.PropComparators;
import app.shop.catalog.MaterialItem;
import app.shop.catalog.MaterialSection;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Maps the asset sticker file names to a single sticker section
 */
public final class MaterialListMapper implements Function<String[], List<MaterialSection>> {

    public final StickerRepository owner;

    public MaterialListMapper(StickerRepository owner) {
        this.owner = owner;
    }

    @Override
    public final List<MaterialSection> apply(String[] strings) throws Exception {
        List<MaterialSection> sections = new ArrayList<>();

        VCProto$MaterialCategory storeCategory = new VCProto$MaterialCategory();
        List<MaterialItem> materials = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            VCProto$Material m = new VCProto$Material();
            m.description = strings[i];
            m.url = "file:///android_asset/" +
                    AssetStickerSource.ASSET_ROOT + File.separator + m.description;
            materials.add(PropComparators.createMaterialItem(storeCategory, null, m));
        }
        MaterialSection.Builder b = new MaterialSection.Builder();
        b.category = storeCategory;
        b.sections = new ArrayList<>();
        // Pages of EMOJI_PAGE_SIZE stickers, as PropComparators cuts the store's sections.
        for (int start = 0; start < materials.size(); start += PropComparators.EMOJI_PAGE_SIZE) {
            b.sections.add(MiscHelpers.copyOf(materials.subList(start, Math.min(start + PropComparators.EMOJI_PAGE_SIZE, materials.size()))));
        }
        sections.add(new MaterialSection(b));

        return sections;
    }
}
