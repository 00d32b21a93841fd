/*
 * Turns emoji material categories from the live config into sorted, paged sections and supplies
 * the comparators that order them. loadEmojiCategories fetches the EMOJI categories and builds one
 * MaterialItem per material through createMaterialItem. It sorts each category's items with
 * MaterialOrderComparator, splits them into pages and finally sorts the sections with
 * CategoryOrderComparator. The prop and sub-category comparators are not used in this file.
 */
package app.live.util;

import android.text.TextUtils;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$Material;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MaterialCategory;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;

import app.shop.catalog.MaterialItem;
import app.shop.catalog.MaterialSection;
import app.shop.catalog.PropCategorySection;

import material.FileFormat;
import material.ImagePathBuilder;
import material.MaterialCache;

import beauty.ConfigResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public final class PropComparators {
    /** Emoji per page, as the sticker pages (MaterialListMapper.PAGE_SIZE). */
    public static final int EMOJI_PAGE_SIZE = 8;


    /**
     * Sorts sections by ascending categoryId; loadEmojiCategories uses it for the final section
     * order.
     */
    public static final class CategoryOrderComparator implements Comparator {
        @Override
        public int compare(Object a, Object b) {
            MaterialSection category1 = (MaterialSection) a;
            MaterialSection category2 = (MaterialSection) b;
            return category1.categoryId - category2.categoryId;
        }
    }

    /**
     * Sorts props by ascending level, lowest first.
     */
    public static final class PropOrderComparator implements Comparator {
        @Override
        public int compare(Object a, Object b) {
            VCProto$VPBProp prop1 = (VCProto$VPBProp) a;
            VCProto$VPBProp prop2 = (VCProto$VPBProp) b;
            return prop1.level - prop2.level;
        }
    }

    /**
     * Sorts prop category sections by ascending categoryId.
     */
    public static final class SubOrderComparator implements Comparator {
        @Override
        public int compare(Object a, Object b) {
            PropCategorySection category1 = (PropCategorySection) a;
            PropCategorySection category2 = (PropCategorySection) b;
            return category1.categoryId - category2.categoryId;
        }
    }

    /**
     * Sorts items by ascending count, which createMaterialItem fills from the material height.
     */
    public static final class MaterialOrderComparator implements Comparator {
        @Override
        public int compare(Object a, Object b) {
            MaterialItem item1 = (MaterialItem) a;
            MaterialItem item2 = (MaterialItem) b;
            return item1.count - item2.count;
        }
    }

    public static MaterialItem createMaterialItem(VCProto$MaterialCategory category, String dir, VCProto$Material material) {
        MaterialItem.Builder builder = new MaterialItem.Builder();
        // Items start selected only when the category count is zero or below: count 0 gives true,
        // count 3 gives false.
        builder.selected = category.count > 0 ? false : true;
        String imageName = material.description;
        String name = null;
        // If the directory or the description is empty, the name stays null. Otherwise it is the
        // directory joined with the description, plus the PNG extension.
        if (!(TextUtils.isEmpty(dir) || TextUtils.isEmpty(imageName))) {
            name = ImagePathBuilder.withExtension(ImagePathBuilder.join(dir, imageName), FileFormat.PNG);
        }

        builder.name = name;
        builder.type = 2;
        // The copied height becomes the sort key for MaterialOrderComparator.
        builder.count = material.height;
        builder.material = material;
        return new MaterialItem(builder);
    }

    public static ArrayList loadEmojiCategories() {
        ArrayList<MaterialSection> categories = new ArrayList();
        ArrayList<VCProto$MaterialCategory> materials = LiveUtils.getMaterialsByType(ConfigResult.EMOJI);
        // With no categories, the empty list is returned as is.
        if (!materials.isEmpty()) {
            Iterator items = materials.iterator();
            while (items.hasNext()) {
                VCProto$MaterialCategory materialCategory = (VCProto$MaterialCategory) items.next();
                MaterialSection.Builder builder = new MaterialSection.Builder();
                builder.category = materialCategory;
                ArrayList<MaterialItem> materialItems = new ArrayList();
                if (!(materialCategory == null || materialCategory.materials == null)) {
                    // The directory is resolved once per category, since every material in it
                    // shares it.
                    String resolveDir = MaterialCache.getInstance().resolveDir(materialCategory.description);
                    for (VCProto$Material material : materialCategory.materials) {
                        MaterialItem materialItem = createMaterialItem(materialCategory, resolveDir, material);
                        materialItems.add(materialItem);
                    }
                    // Items are ordered before paging, so each page holds a consecutive run of the
                    // sorted order.
                    Collections.sort(materialItems, new MaterialOrderComparator());
                }
                // The emoji pager shows the items in pages of EMOJI_PAGE_SIZE.
                List<List<MaterialItem>> pages = new ArrayList<>();
                // For 19 items, start takes 0, 8 and 16, giving pages of 8, 8 and 3 items. An
                // empty item list gives no pages.
                for (int start = 0; start < materialItems.size(); start += EMOJI_PAGE_SIZE) {
                    pages.add(androidx.activity.MiscHelpers.copyOf(materialItems.subList(start, Math.min(start + EMOJI_PAGE_SIZE, materialItems.size()))));
                }
                builder.sections = pages;
                builder.categoryId = materialCategory.categoryId;
                categories.add(new MaterialSection(builder));
            }
            // Sections are sorted only after every category has been added.
            Collections.sort(categories, new CategoryOrderComparator());
        }
        return categories;
    }
}
