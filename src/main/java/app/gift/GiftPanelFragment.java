package app.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.IndicatorPagerBinding2;
import app.live.gift.LiveGiftPagerAdapter;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;

import java.util.List;

/**
 * Shows one category's props as a paged grid with an indicator. onCreateView inflates
 * fragment_gift, builds a LiveGiftPagerAdapter whose item taps go to propListView, picks drawables
 * from the "source" argument, loads the "extra_data" chunks as the adapter's pages and binds the
 * indicator to the pager. GiftPagerAdapter supplies both the arguments and propListView.
 */
public class GiftPanelFragment extends Fragment {
    public LiveGiftPagerAdapter pagerAdapter;
    public IndicatorPagerBinding2 binding;
    public OnItemClickListener<VCProto$VPBProp> propListView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the fragment manager adds the returned root to
        // the container.
        this.binding = (IndicatorPagerBinding2) DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_gift, null, false);
        this.pagerAdapter = new LiveGiftPagerAdapter(getActivity(), (OnItemClickListener<VCProto$VPBProp>) prop -> {
            // Reads the field at tap time: a panel restored from saved state gets it only later, in
            // GiftPagerAdapter.instantiateItem.
            if (this.propListView != null) {
                this.propListView.onItemClick(prop);
            }
        }, (getArguments() == null || !getArguments().containsKey("source") || getArguments().getBoolean("source")) ? R.drawable.ic_gift_default : R.drawable.ic_gift_default_message, (getArguments() == null || !getArguments().containsKey("source") || getArguments().getBoolean("source")) ? R.drawable.bg_video_gift_divider : R.drawable.bg_message_gift_divider);
        // Needs arguments to be set: unlike the checks above, this line dereferences
        // getArguments() directly.
        List<VCProto$VPBProp> list = (List) getArguments().getSerializable("extra_data");
        if (list != null) {
            // Clear before addAll so a new view holds only this bundle's chunks; each element is
            // one grid page built by GiftPagerAdapter.
            this.pagerAdapter.pages.clear();
            this.pagerAdapter.pages.addAll(list);
            this.pagerAdapter.notifyDataSetChanged();
        }
        this.binding.viewPager.setAdapter(this.pagerAdapter);
        this.binding.indicator.setViewPager(this.binding.viewPager);
        // Starts on the first grid page, then tells the indicator's observer the data changed so
        // it draws one mark per loaded page.
        this.binding.viewPager.setCurrentItem(0);
        this.binding.indicator.getDataSetObserver().onChanged();
        return this.binding.getRoot();
    }
}
