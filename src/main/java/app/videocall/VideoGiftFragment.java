/*
 * Builds a paged gift picker. It inflates the layout and creates a LiveGiftPagerAdapter that
 * forwards taps to itemClickListener, using icon and divider drawables chosen from the arguments.
 * The pages are then filled from "extra_data", the pager is set to 212dp high and the indicator is
 * bound to it.
 */
package app.videocall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;
import com.lanreto.livechat.utility.DimensionUtils;

import app.databinding.IndicatorOnlyBinding;
import app.live.gift.LiveGiftPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoGiftFragment extends Fragment {
    public IndicatorOnlyBinding binding;
    public LiveGiftPagerAdapter adapter;
    /**
     * Set by the host after creation and may stay null, in which case taps are dropped.
     */
    public OnItemClickListener<VCProto$VPBProp> itemClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.video_widgets_fragment, null, false);

        // Message drawables are used only when the arguments contain "source" set to false. A
        // missing "source" key, a true value or no arguments at all selects the video icon and
        // divider.
        adapter = new LiveGiftPagerAdapter(getActivity(), (OnItemClickListener<VCProto$VPBProp>) prop -> {
            // Reads the field at tap time: a page restored from saved state gets it only later, in
            // GiftTabsAdapter.instantiateItem.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(prop);
            }
        }, (getArguments() != null && getArguments().containsKey("source") && !getArguments().getBoolean("source", false)) ? R.drawable.ic_gift_default_message : R.drawable.ic_gift_default, (getArguments() != null && getArguments().containsKey("source") && !getArguments().getBoolean("source", false)) ? R.drawable.bg_message_gift_divider : R.drawable.bg_video_gift_divider);
        // Null when "extra_data" is absent; the adapter's own pages are then left as they are.
        List extraDataList = (List) getArguments().getSerializable("extra_data");

        if (extraDataList != null) {
            // Replaces the adapter's page list in place and then notifies it, so the adapter keeps
            // its own list object.
            ArrayList extraList = adapter.pages;
            extraList.clear();
            extraList.addAll(extraDataList);
            adapter.notifyDataSetChanged();
        }
        // 212dp is converted to pixels with the application context, so the height does not depend
        // on this fragment's activity.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(MiApp.instance, 212));
        binding.pager.setLayoutParams(params);
        binding.pager.setAdapter(adapter);
        // The indicator is bound after setAdapter, and its observer is notified after the first
        // page is selected so it redraws for the current page count.
        binding.indicator.setViewPager(binding.pager);
        binding.pager.setCurrentItem(0);
        binding.indicator.getDataSetObserver().onChanged();

        return binding.getRoot();
    }
}
