package app.live.util;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$PropCategory;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;

import java.util.ArrayList;
import java.util.Collections;

import account.SessionManager;
import app.shop.catalog.PropCategorySection;
import io.reactivex.functions.Function;

/**
 * Turns the main info's prop categories into sections of visible props, each sorted, with
 * categories sorted too.
 */
public final class PropCategoryMapper implements Function {
    @Override
    public final Object apply(Object input) throws Exception {
        String key = (String) input;
        ArrayList<PropCategorySection> propCategories = new ArrayList<>();

        ArrayList<VCProto$PropCategory> categories = LiveUtils.filterPropCategories(SessionManager.getInstance().getMainInfo());
        // No categories yields an empty list.
        if (!categories.isEmpty()) {

            for (VCProto$PropCategory category : categories) {
                PropCategorySection.Builder builder = new PropCategorySection.Builder();
                builder.categoryId = category.categoryId;
                builder.category = category;

                ArrayList<VCProto$VPBProp> visibleProps = new ArrayList<>();
                VCProto$VPBProp[] props = category.props;
                ArrayList section;
                // A category with null props still gets a section, left empty.
                if (props == null) {
                    section = new ArrayList<>();
                } else {
                    for (VCProto$VPBProp prop : props) {
                        // Hidden props are left out of the section.
                        if (prop.visible) {
                            visibleProps.add(prop);
                        }
                    }
                    Collections.sort(visibleProps, new PropComparators.PropOrderComparator());
                    section = androidx.activity.p_2.m0(visibleProps);
                }
                builder.props = section;

                propCategories.add(new PropCategorySection(builder));
            }

            // Categories are sorted after all their sections are built.
            Collections.sort(propCategories, new PropComparators.PropCategoryComparator());
        }

        return propCategories;
    }
}
