/*
 * Sticker panel for a chat footer that loads sticker sections, builds one tab and one page per
 * section, and shows them in a pager. Data loads when setOnStickerClickListener or
 * setiCoinsEnoughSendEmojiListener is called. Sections come either from the session's main info or
 * from the bundled asset source. Lock state comes from the session account's unlocked ids. A
 * page's unlock tap reaches onItemClick, which either sends a vpb_deal unlock request and then
 * refreshes the tabs and pages, or opens the low-balance dialog. The page views, the sections and
 * the tabs are kept in three parallel lists that share one index.
 */
package com.lanreto.livechat.module.chat.footer.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import account.AccountHelper;
import account.SessionManager;

import app.shop.catalog.ItemReceiver;
import app.shop.catalog.MaterialItem;
import app.shop.catalog.MaterialSection;

import app.config3.AppConstants;

import app.databinding.TabPagerBinding2;

import io.reactivex.functions.Consumer;

import app.sticker.material.AssetStickerSource;
import app.sticker.material.MaterialCategoryMapper;
import app.sticker.material.MaterialListMapper;
import app.sticker.material.StickerRepository;



import app.remote.RemoteRequests;
import app.remote.RequestParams;
import app.remote.VpbDealMapper;

import com.google.android.material.tabs.TabLayout;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MaterialCategory;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBDealResponse;
import com.lanreto.livechat.module.chat.footer.sticker.help.EmojiTabView;
import com.lanreto.livechat.module.dialog.BalanceNotEnoughDialog;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;
import com.lanreto.livechat.ui.widgets.rtlviewpager.RtlViewPager;

import helpers.GiftPayChecker;
import app.remote.RequestHelper;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class EmojisView extends FrameLayout implements OnItemClickListener<VCProto$MaterialCategory> {

    /**
     * Inflated in init with this view as parent, so the tab layout and pager exist before any data
     * is bound.
     */
    private TabPagerBinding2 mBinding;
    private EmojiPageAdapter mAdapter;

    /**
     * Page i shows section i of emojiCategroies and sits under tab i; createViews rebuilds both
     * lists together to keep their sizes equal.
     */
    private List<EmojiPageView> fragments = new ArrayList<>();
    private List<MaterialSection> emojiCategroies = new ArrayList<>();
    private CoinsEnoughSendEmojiListener iCoinsEnoughSendEmojiListener;
    private ItemReceiver iSendMessage;
    private int emojisPrice = 0;
    private String targetJid;

    /**
     * Each sticker tap gets its animation bound first and is then passed to the receiver. A null
     * item is dropped. With no receiver set, the item is still animated but not forwarded.
     */
    private OnItemClickListener<MaterialItem> onStickerClickListener = t -> {
        if (t != null) {
            GiftPayChecker.bindAnim(t);
            if (iSendMessage != null) {
                iSendMessage.onItem(t);
            }
        }
    };

    public EmojisView(Context context) {
        super(context);
        init();
    }

    public EmojisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmojisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every page shares the one sticker listener and registers this view for unlock taps, so
     * unlocking a page ends in onItemClick.
     */
    private EmojiPageView createItemViews() {
        EmojiPageView itemView = new EmojiPageView(getContext(), onStickerClickListener);
        itemView.setDefaultIcon(R.drawable.ic_emoji_default_message);
        itemView.setIndicatorColor(R.drawable.share_indicator_message_selected, R.drawable.share_indicator_message_unselected);
        itemView.setOnUnlockClickListener(this);
        return itemView;
    }

    private TabLayout.Tab createTabs(VCProto$MaterialCategory sticker) {
        EmojiTabView stickerTabView = new EmojiTabView(getContext());
        // The lock badge is computed once here; updateTabs recomputes it after an unlock changes
        // the account info.
        stickerTabView.bindData(sticker.coverUrl, isLockEmojis(sticker));
        //根据赋值的tabItemView创建tabview
        TabLayout.Tab tab = mBinding.tabLayout.newTab();
        tab.setCustomView(stickerTabView);
        return tab;
    }

    /**
     * Clears tabs and pages before adding one of each per section, so repeated binds never leave
     * stale entries. The adapter must be notified afterwards, which bindSticker does.
     */
    private void createViews() {
        mBinding.tabLayout.removeAllTabs();
        fragments.clear();
        for (int i = 0; i < emojiCategroies.size(); i++) {
            EmojiPageView stickerPageView = createItemViews();
            fragments.add(stickerPageView);
            mBinding.tabLayout.addTab(createTabs(emojiCategroies.get(i).category));
        }
    }

    private void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_message_sticker, this, true);
        mAdapter = new EmojiPageAdapter();
        // Keeps up to two pages on each side of the current one attached instead of destroyed.
        mBinding.viewPager.setOffscreenPageLimit(2);
        mBinding.viewPager.setAdapter(mAdapter);
    }

    /**
     * A category with count 0 is free and never locked. Otherwise it is locked unless account
     * info, its unlock info, and a matching id all exist. Example: categoryId 7 with unlockedIds
     * {3, 7} is unlocked; categoryId 4 is locked.
     */
    private boolean isLockEmojis(VCProto$MaterialCategory sticker) {
        if (sticker.count == 0) {
            return false;
        }
        return SessionManager.getInstance().getAccountInfo() == null
                || SessionManager.getInstance().getAccountInfo().unlockInfo == null
                || !isContains(SessionManager.getInstance().getAccountInfo().unlockInfo.unlockedIds, sticker.categoryId);
    }

    private boolean isContains(int[] array, int item) {
        for (int k = 0; k < array.length; k++) {
            if (array[k] == item) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses server categories only when main info exists, has statusCode 1, and holds at least one
     * category. An absent response, any other status, or an empty array falls back to the asset
     * source mapped through the shared repository.
     */
    private void loadData() {
        StickerRepository repository;
        // Creates the shared StickerRepository on first use while holding the class lock, so
        // concurrent callers get the same instance.
        synchronized (StickerRepository.class) {
            if (StickerRepository.instance == null) {
                synchronized (StickerRepository.class) {
                    if (StickerRepository.instance == null) {
                        StickerRepository.instance = new StickerRepository();
                    }
                }
            }
            repository = StickerRepository.instance;
        }
        Context context = getContext();
        VCProto$MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        Observable source;
        if (mainInfo != null && mainInfo.statusCode == 1) {
            VCProto$MaterialCategory[] categories = mainInfo.materialCategories;
            if (categories.length == 0) {
                source = Observable.create(new AssetStickerSource(context)).map(new MaterialListMapper(repository));
            } else {
                source = Observable.just(categories).map(new MaterialCategoryMapper());
            }
        } else {
            source = Observable.create(new AssetStickerSource(context)).map(new MaterialListMapper(repository));
        }
        // The mapped list goes to bindSticker; a null or empty result leaves the panel unchanged.
        RequestHelper.subscribe(source, new Consumer<List<MaterialSection>>() {
            @Override
            public void accept(List<MaterialSection> stickerCategories) throws Exception {
                bindSticker(stickerCategories);
            }
        });
    }

    /**
     * The context must be a MiVideoChatActivity, since the request is bound to that activity's
     * destroy. The request carries the full mode as action and the category id as id.
     */
    private void requestUnlockEmojisDetail(VCProto$MaterialCategory category) {
        MiVideoChatActivity activity = (MiVideoChatActivity) getContext();
        RequestParams param = new RequestParams();
        param.putValue(AppConstants.modeFull, "action");
        param.putValue(String.valueOf(category.categoryId), "id");
        RequestHelper.subscribe(RemoteRequests.fetchWith("vpb_deal", new VpbDealMapper(param)),
                activity.bindUntilDestroy(), new Consumer<VCProto$VPBDealResponse>() {
                    @Override
                    public void accept(VCProto$VPBDealResponse vpbDealResponse) throws Exception {
                        // Only result code 1 stores the new account info. isLockEmojis reads that
                        // info, so the tab badges and the re-instantiated pages then show the
                        // category as unlocked.
                        if (vpbDealResponse != null && vpbDealResponse.resultCode == 1) {
                            SessionManager.getInstance().applyAccountInfo(vpbDealResponse.accountInfo);
                            if (mAdapter != null) {
                                updateTabs();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, new ErrorConsumer());
    }

    private void updateTabs() {
        // Relies on tab i matching section i, which holds because createViews adds them in the
        // same loop.
        for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
            ((EmojiTabView) mBinding.tabLayout.getTabAt(i).getCustomView())
                    .updateEmojiLock(isLockEmojis(emojiCategroies.get(i).category));
        }
    }

    public void bindSticker(List<MaterialSection> stickerCategories) {
        // A null or empty list keeps the current sections, tabs and pages.
        if (stickerCategories != null && stickerCategories.size() > 0) {
            emojiCategroies.clear();
            emojiCategroies.addAll(stickerCategories);
            createViews();
            mAdapter.notifyDataSetChanged();
            // With only one section the tab strip is hidden, leaving just the pager.
            mBinding.tabLayout.setVisibility(emojiCategroies.size() > 1 ? View.VISIBLE : View.GONE);
            // These two listeners link the pager and the tabs both ways: swiping selects the
            // matching tab, and tapping a tab moves the pager.
            mBinding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mBinding.tabLayout));
            mBinding.tabLayout.addOnTabSelectedListener(new TabSelectedListener(mBinding.viewPager));
        }
    }

    public interface CoinsEnoughSendEmojiListener {
    }

    public void setEmojisPrice(int price) {
        this.emojisPrice = price;
    }

    public void setOnStickerClickListener(ItemReceiver sendMessage) {
        this.iSendMessage = sendMessage;
        // Setting the receiver also starts loading, so the panel stays empty until this or
        // setiCoinsEnoughSendEmojiListener is called.
        loadData();
    }

    public void setTargetJid(String targetJid) {
        this.targetJid = targetJid;
    }

    public void setiCoinsEnoughSendEmojiListener(CoinsEnoughSendEmojiListener iCoinsEnoughSendEmojiListener) {
        loadData();
    }

    @Override
    public void onItemClick(VCProto$MaterialCategory category) {
        // The category's count is the balance needed. With enough balance the unlock request is
        // sent; otherwise the low-balance dialog opens for targetJid.
        if (AccountHelper.getInstance().hasBalanceAtLeast(category.count)) {
            requestUnlockEmojisDetail(category);
        } else {
            BalanceNotEnoughDialog.show(getContext(), targetJid);
        }
    }

    /**
     * Moves the pager to the selected tab. It then repaints every tab's content_bg, giving the
     * selected tab one color and all others another.
     */
    final public class TabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {
        public TabSelectedListener(RtlViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            super.onTabSelected(tab);
            int index = tab.getPosition();
            for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                View contentView = mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.content_bg);
                if (index == i) {
                    contentView.setBackgroundColor(getContext().getResources().getColor(R.color.sticker_bg_color));
                } else {
                    contentView.setBackgroundColor(getContext().getResources().getColor(R.color.sticker_tab_bg));
                }
            }
        }
    }

    /**
     * Pages are created beforehand in createViews; this adapter only binds and attaches them by
     * position.
     */
    final public class EmojiPageAdapter extends androidx.viewpager.widget.PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(((View) object));
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes every notifyDataSetChanged destroy and re-instantiate
            // the attached pages, so their lock state is computed again.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            EmojiPageView stickerListView = fragments.get(position);
            MaterialSection sticker = emojiCategroies.get(position);
            // The lock state is recomputed on every instantiation, so a freshly attached page
            // shows the current unlock info.
            stickerListView.bindData(sticker, isLockEmojis(sticker.category));
            container.addView(stickerListView);
            return stickerListView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
