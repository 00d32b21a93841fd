/*
 * Shows emoji material sections as a tab strip above a ViewPager, with one EmojiPageView page per
 * section. The first reload builds the pager adapter and links tabs and pages in both directions.
 * Every reload rebuilds the tabs and pages from the shared data and fragments lists, which the
 * adapter reads by position, so both lists must stay the same length and in the same order. Item
 * taps from pages are forwarded to the inherited clickListener. Unlock taps go to the listener set
 * through setOnUnlockClickListener. updateView rebinds the pages and refreshes the tab lock icons
 * from the current account.
 */
package com.lanreto.livechat.module.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MaterialCategory;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserAccount;
import com.lanreto.livechat.module.chat.footer.sticker.EmojiPageView;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;

import account.AccountHelper;
import app.live.util.LiveUtils;
import app.shop.catalog.MaterialItem;
import app.shop.catalog.MaterialSection;
import app.databinding.ImagePairBinding2;
import app.databinding.TabPagerBinding3;

import java.util.ArrayList;
import java.util.List;

public class EmojisView extends AbsWidgetView<MaterialItem, TabPagerBinding3> {
    private EmojiPagerAdapter adapter;
    private List<MaterialSection> data = new ArrayList<>();
    private List<EmojiPageView> fragments = new ArrayList<>();
    /**
     * The adapter copies this listener only when it is first created in reload, so a value set
     * after the first reload never reaches the pages.
     */
    private OnItemClickListener<VCProto$MaterialCategory> onUnlockClickListener;

    public EmojisView(Context context) {
        super(context);
    }

    public EmojisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads clickListener at tap time, not at page creation, so pages built before the listener
     * was assigned still forward taps.
     */
    private OnItemClickListener<MaterialItem> defaultItemClickListener = item -> {
        if(clickListener != null) clickListener.onItemClick(item);
    };

    @Override
    public int getLayoutId() {
        return R.layout.video_emojis;
    }

    @Override
    public void initView() {
        binding.bottomDivider.setOnClickListener(this);
    }

    /**
     * Each reload creates new pages, and old pages are not reused.
     */
    private EmojiPageView createItemViews() {
        return new EmojiPageView(getContext(), defaultItemClickListener);
    }

    private TabLayout.Tab createTabs(MaterialSection section) {
        ImagePairBinding2 itemView = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.tab_video_emoji, null, false);
        itemView.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        itemView.setImageUrl(section.category.coverUrl);
        itemView.imageRight.setVisibility(LiveUtils.isPurchasable(section.category)?View.VISIBLE:View.GONE);
        Glide.with(itemView.getRoot()).load(section).into(itemView.imageLeft);
        // The section stored as the tag is read back by updateTabLockView to decide each tab's
        // lock icon.
        itemView.getRoot().setTag(section);
        TabLayout.Tab tab = binding.tabLayout.newTab();
        tab.setCustomView(itemView.getRoot());
        return tab;
    }

    /**
     * Clears both lists and refills them in the same loop, so tab i, page i and section i always
     * line up for the adapter.
     */
    private void createViews(@NonNull List<MaterialSection> tabs) {
        binding.tabLayout.removeAllTabs();
        fragments.clear();
        for(MaterialSection tab: tabs) {
            fragments.add(createItemViews());
            binding.tabLayout.addTab(createTabs(tab));
        }
    }

    /**
     * Returns 0 until the view has been laid out, because View.getHeight is 0 before layout.
     */
    public float getEmojiHeight() {
        return binding.tabContainer.getHeight();
    }

    /**
     * The adapter and both sync listeners are created on the first call only, so later calls do
     * not stack duplicate listeners. With one section the tab strip and top divider are GONE, and
     * with two or more they are VISIBLE. A null list hides both but keeps the previous pages.
     */
    public void reload(List<MaterialSection> tracks) {
        if(adapter == null) {
            adapter = new EmojiPagerAdapter();
            adapter.unlockClickListener = this.onUnlockClickListener;
            binding.viewPager.setAdapter(adapter);
            binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override public void onTabSelected(TabLayout.Tab tab) { binding.viewPager.setCurrentItem(tab.getPosition());}
                @Override public void onTabUnselected(TabLayout.Tab tab) { }
                @Override public void onTabReselected(TabLayout.Tab tab) { }
            });
        }
        binding.tabLayout.setVisibility((tracks != null && tracks.size() > 1)?View.VISIBLE:View.GONE);
        binding.topDivider.setVisibility((tracks != null && tracks.size() > 1)?View.VISIBLE:View.GONE);
        if(tracks != null) {
            // Copies into the owned list, so later changes to the caller's list do not shift what
            // the adapter binds.
            data.clear();
            data.addAll(tracks);
            createViews(data);
            // Because getItemPosition returns POSITION_NONE, this makes the pager drop and
            // re-instantiate every page from the new data.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Must be called before the first reload to take effect; see onUnlockClickListener.
     */
    public void setOnUnlockClickListener(OnItemClickListener<VCProto$MaterialCategory> itemClickListener) {
        this.onUnlockClickListener = itemClickListener;
    }

    public void updateView() {
        if(adapter != null) adapter.notifyDataSetChanged();
        updateTabLockView();
    }

    /**
     * Lock icons update only when the account has a non-empty giftIds array. Otherwise they keep
     * the state they had when the tab was built.
     */
    private void updateTabLockView() {
        if(binding.tabLayout.getTabCount() > 0) {
            VCProto$UserAccount account = AccountHelper.getInstance().getUserAccount();
            // lock icons are only refreshed when the account carries category ids
            if(account != null && account.giftIds != null && account.giftIds.length > 0) {
                for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                    if(tab != null && tab.getCustomView() != null) {
                        Object tag = tab.getCustomView().getTag();
                        if(tag != null) {
                            View tv = tab.getCustomView().findViewById(R.id.iv_tab_lock);
                            if(tv != null) {
                                // The tag set in createTabs is a MaterialSection; its category
                                // decides the lock.
                                tv.setVisibility(LiveUtils.isPurchasable(tag instanceof MaterialSection?((MaterialSection)tag).category:null)?View.VISIBLE:View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Pages are plain views, not fragments. The count comes from fragments, and the bound section
     * comes from data at the same index.
     */
    public final class EmojiPagerAdapter extends PagerAdapter {
        public OnItemClickListener<VCProto$MaterialCategory> unlockClickListener;
        @Override public int getCount() {
            return fragments.size();
        }
        @Override public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key.
            return view == object;
        }
        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override public int getItemPosition(Object object) { return POSITION_NONE; }

        /**
         * A page removed by destroyItem is re-added and bound again when the pager needs it, so
         * bindData may run several times on the same view.
         */
        @NonNull @Override public Object instantiateItem(ViewGroup container, int position) {
            EmojiPageView page = fragments.get(position);
            page.bindData(data.get(position));
            page.setOnUnlockClickListener(unlockClickListener);
            container.addView(page);
            return page;
        }
    }
}
