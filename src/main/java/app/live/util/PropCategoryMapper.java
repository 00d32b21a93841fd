/*
 * Turns the prop categories from the session's main info into sections for the gift pager. For
 * each category it keeps only the visible props, sorts them, and cuts them into pages of
 * PAGE_SIZE. The finished sections are then sorted among themselves. When there are no categories,
 * the result is an empty list.
 */
package app.live.util;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$PropCategory;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import account.SessionManager;
import app.shop.catalog.PropCategorySection;
import io.reactivex.functions.Function;

public final class PropCategoryMapper implements Function {
    /** Props per gift page. */
    public static final int PAGE_SIZE = 8;

    @Override
    public final Object apply(Object input) throws Exception {
        String key = (String) input;
        ArrayList<PropCategorySection> propCategories = new ArrayList<>();

        ArrayList<VCProto$PropCategory> categories = LiveUtils.filterPropCategories(SessionManager.getInstance().getMainInfo());
        if (!categories.isEmpty()) {

            for (VCProto$PropCategory category : categories) {
                PropCategorySection.Builder builder = new PropCategorySection.Builder();
                builder.categoryId = category.categoryId;
                builder.category = category;

                ArrayList<VCProto$VPBProp> visibleProps = new ArrayList<>();
                VCProto$VPBProp[] props = category.props;
                List<List<VCProto$VPBProp>> section;
                // A category without props still gets a section, with no pages.
                if (props == null) {
                    section = new ArrayList<>();
                } else {
                    for (VCProto$VPBProp prop : props) {
                        if (prop.visible) {
                            visibleProps.add(prop);
                        }
                    }
                    Collections.sort(visibleProps, new PropComparators.PropOrderComparator());
                    // The gift pager shows the props in pages of PAGE_SIZE (two rows of four).
                    section = new ArrayList<>();
                    // For example, 19 visible props give pages [0,8), [8,16) and [16,19); Math.min
                    // keeps the last page from running past the end.
                    for (int start = 0; start < visibleProps.size(); start += PAGE_SIZE) {
                        section.add(androidx.activity.MiscHelpers.copyOf(visibleProps.subList(start, Math.min(start + PAGE_SIZE, visibleProps.size()))));
                    }
                }
                builder.props = section;

                propCategories.add(new PropCategorySection(builder));
            }

            // Sorting runs only after every section exists, so it orders the categories, not the
            // props inside them.
            Collections.sort(propCategories, new PropComparators.SubOrderComparator());
        }

        return propCategories;
    }
}
