package app.gift;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.activity.MiscHelpers;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$PropCategory;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Shows prop categories as one pager page each, every page a GiftPanelFragment. getItem keeps a
 * category's visible props, sorts them by ascending level, splits them into chunks of
 * PropCategoryMapper.PAGE_SIZE and passes the chunks and sourceFlag in the fragment arguments. The
 * click listener is set as a field, in both getItem and instantiateItem. Callers refill categories
 * and call notifyDataSetChanged; POSITION_NONE from getItemPosition then rebuilds every page.
 */
public final class GiftPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Page position equals index here; a null entry yields a panel with no props and an empty
     * title.
     */
    public final ArrayList<VCProto$PropCategory> categories = new ArrayList();
    /**
     * Copied into the "source" argument when a page is created: true picks the video gift
     * drawables in GiftPanelFragment, false the message ones, so a change reaches only pages
     * created afterwards.
     */
    public boolean sourceFlag = false;
    public OnItemClickListener<VCProto$VPBProp> propListView;

    public final class PropComparator implements Comparator<VCProto$VPBProp> {
        public PropComparator() {
        }

        @Override
        public final int compare(VCProto$VPBProp lhs, VCProto$VPBProp rhs) {
            // Ascending by level, e.g. levels 3, 1, 2 become 1, 2, 3; Collections.sort is stable,
            // so props of equal level keep their category order.
            return lhs.level - rhs.level;
        }
    }

    @Override
    public final int getItemPosition(Object object) {
        // It makes the pager rebuild every page whenever the data set changes.
        return POSITION_NONE;
    }

    public GiftPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int getCount() {
        return this.categories.size();
    }

    @Override
    public final Fragment getItem(int position) {
        List<VCProto$VPBProp> props = null;
        Fragment fragment = null;
        // Out-of-range positions leave fragment null, so null is returned.
        if (position >= 0 && position < this.categories.size()) {
            VCProto$PropCategory category = this.categories.get(position);
            props = new ArrayList();
            if (category != null) {
                for (VCProto$VPBProp item : category.props) {
                    if (item.visible) {
                        props.add(item);
                    }
                }
            }
            Collections.sort(props, new PropComparator());
            // The panel's pages (GiftPanelFragment's grids) take PAGE_SIZE props each, as PropCategoryMapper pages them.
            List pages = new ArrayList();
            // With PAGE_SIZE n and 2n+1 visible props this gives three chunks of n, n and 1 props;
            // no visible props gives an empty chunk list.
            for (int start = 0; start < props.size(); start += app.live.util.PropCategoryMapper.PAGE_SIZE) {
                pages.add(MiscHelpers.copyOf(props.subList(start, Math.min(start + app.live.util.PropCategoryMapper.PAGE_SIZE, props.size()))));
            }
            // props now holds the list of chunks, so "extra_data" is a list of prop lists, one per
            // grid page.
            props = pages;
            boolean source = this.sourceFlag;
            fragment = new GiftPanelFragment();
            Bundle args = new Bundle();
            // This cast assumes MiscHelpers.copyOf returns an ArrayList. Bundle needs a Serializable list
            // here.
            args.putSerializable("extra_data", (ArrayList) props);
            args.putBoolean("source", source);
            fragment.setArguments(args);
        }
        // Passed as a field and not through the bundle, so fragments recreated from saved state
        // get it again in instantiateItem.
        if (fragment != null) {
            ((GiftPanelFragment) fragment).propListView = this.propListView;
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment restored from saved state without calling getItem,
        // so the listener has to be set again here.
        Object item = super.instantiateItem(container, position);
        if (item instanceof GiftPanelFragment) {
            ((GiftPanelFragment) item).propListView = this.propListView;
        }
        return item;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        VCProto$PropCategory category = null;
        // Out-of-range positions and null categories both give an empty title.
        if (position < 0 || position >= this.categories.size()) {
            return "";
        }
        VCProto$PropCategory category2 = this.categories.get(position);
        if (category2 != null) {
            category = category2;
        }
        return category != null ? category.categoryName : "";
    }
}
