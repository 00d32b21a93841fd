/*
 * Supplies one VideoGiftFragment per PropCategorySection in tabs, titled by the section's category
 * name. getItem puts a copy of the section's props and the fromSource flag into the fragment's
 * arguments. pageListener is set on the fragment when getItem creates it, and again whenever
 * instantiateItem returns a fragment.
 */
package app.live.gift;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;

import app.shop.catalog.PropCategorySection;
import app.videocall.VideoGiftFragment;

import java.util.ArrayList;

public final class GiftTabsAdapter extends FragmentStatePagerAdapter {
    public final ArrayList tabs = new ArrayList();
    public OnItemClickListener<VCProto$VPBProp> pageListener;
    public boolean fromSource = false;

    public GiftTabsAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int getCount() {
        return this.tabs.size();
    }

    // POSITION_NONE: pages are always rebuilt on data change
    @Override
    public final int getItemPosition(Object obj) {
        return POSITION_NONE;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        PropCategorySection propCategorySection;
        // An index outside tabs, or a null entry, gives an empty title instead of throwing.
        if (i < 0 || i >= this.tabs.size() || (propCategorySection = (PropCategorySection) this.tabs.get(i)) == null) {
            return "";
        }
        return propCategorySection.category.categoryName;
    }

    @Override
    public final Fragment getItem(int i) {
        VideoGiftFragment videoGiftFragment = null;
        // An index outside tabs returns null instead of a fragment.
        if (i >= 0 && i < this.tabs.size()) {
            // The props are copied into an ArrayList, which is Serializable, so they can be stored
            // in the bundle.
            ArrayList arrayList = new ArrayList(((PropCategorySection) this.tabs.get(i)).props);
            videoGiftFragment = new VideoGiftFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_data", arrayList);
            // The flag is read when the fragment is created, so changing fromSource later does not
            // alter fragments already made.
            bundle.putBoolean("source", this.fromSource);
            videoGiftFragment.setArguments(bundle);
        }
        if (videoGiftFragment != null) {
            // Passed as a field and not through the bundle, so fragments recreated from saved
            // state get it again in instantiateItem.
            videoGiftFragment.itemClickListener = this.pageListener;
        }
        return videoGiftFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass returns the fragment it already holds for this position, or one built by
        // getItem.
        Object item = super.instantiateItem(container, position);
        if (item instanceof VideoGiftFragment) {
            ((VideoGiftFragment) item).itemClickListener = this.pageListener;
        }
        return item;
    }
}
