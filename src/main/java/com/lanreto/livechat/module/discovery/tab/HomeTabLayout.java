/*
 * Shows a grid of language tabs, plus an optional search cell, that folds to a few rows ending in
 * a "more" cell and unfolds to show every tab. initData, and later updateData, build two lists:
 * languages holds every cell, and dataFold holds the folded prefix plus the more cell. headerOpen
 * picks which list the adapter shows. setData swaps the lists, fades the divider and animates the
 * list height, while updateLayoutParams computes minHeight and pushes the host fragment's
 * container down by that amount. When the search flag changes in main info, the grid is rebuilt,
 * so initData must run first because updateData reads config.
 */
package com.lanreto.livechat.module.discovery.tab;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.discovery.DiscoveryFragment;
import com.lanreto.livechat.module.friends.GridLayoutManagerWrapper;
import com.lanreto.livechat.module.home.tab.TabInfo;
import com.lanreto.livechat.module.search.SearchActivity;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import app.config2.ConfigurationStore;
import app.databinding.RecyclerContainerBinding;
import app.ui.LanguageListener;
import app.ui.adapter.LanguageHeaderDelegate;
import app.ui.adapter.LanguageItemDelegate;
import app.ui.adapter.SearchItemDelegate;

import account.MainInfoListener;
import account.SessionManager;

import adapter.ChatThreadState;

import helpers.GiftPayChecker;

import app.chat.anchor.ClickItem;
import app.chat.anchor.LanguageHeaderItem;
import app.chat.anchor.SearchItem;

import tabconfig.LanguageTabConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Grid clicks from all three registered delegates come back through onItemClick, and session
 * main-info updates arrive through onChange.
 */
public class HomeTabLayout extends ConstraintLayout implements LanguageListener, MainInfoListener {
    /**
     * The interface has no members; every place that uses the holder casts it to
     * DiscoveryFragment.
     */
    public interface HomeTabCallback {
    }

    private RecyclerContainerBinding binding = null;
    /**
     * True means the grid is expanded and shows languages; false means it is folded and shows
     * dataFold.
     */
    private AtomicBoolean headerOpen = new AtomicBoolean(false);
    /**
     * Items are matched against this selection by subtitle, which is built from the tab key.
     */
    private LanguageHeaderItem selectedLanguageItem;
    /**
     * Stays null unless the tab count exceeds defaultLine * spanSize at build time.
     */
    private ClickItem moreItem;
    private ChatThreadState adapter;
    private HomeTabCallback homeTabInterface;
    private ValueAnimator valueAnimator;
    /**
     * Pixel floor for the animated list height; initData and updateLayoutParams overwrite it.
     */
    private int minHeight = DimensionUtils.dpToPx(88);
    private int spanSize = 4; // 默认 4 列
    private int defaultLine = 2; // 默认展示 2 行
    private LanguageTabConfig config;

    private List<Object> languages = new ArrayList<>();
    /**
     * Holds the first dataLen cells of languages, followed by moreItem when one exists.
     */
    private List<Object> dataFold = new ArrayList<>();  // 折叠时展示的数据

    /**
     * Snapshot of the session flag, compared in onChange to detect a real change.
     */
    private boolean enableSearch = SessionManager.isSearchEnabled();

    public HomeTabLayout(Context context) {
        super(context);
        initView(context);
    }

    public HomeTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with attach set to true makes the layout's root a child of this view; binding
        // exposes itemList and dividerView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_home_tab, this, true);

        initRecycleView();

        // Paired with the removal in onDetachedFromWindow.
        SessionManager.getInstance().addMainInfoListener(this);
    }

    private void resetAnimator() {
        // Listeners are removed before cancel, so cancelling fires no further height updates and
        // the list keeps the height from the last frame.
        if (valueAnimator != null) {
            valueAnimator.removeAllListeners();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
        }
    }

    private void setData() {
        adapter.setItems(headerOpen.get() ? languages : dataFold);

        if (headerOpen.get()) {
            binding.dividerView.clearAnimation();
            binding.dividerView.setVisibility(VISIBLE);
            binding.dividerView.setAlpha(0f);
            binding.dividerView.animate().alpha(1f).setDuration(200).start();
        } else {
            binding.dividerView.clearAnimation();
            binding.dividerView.setAlpha(1f);
            binding.dividerView.animate().alpha(0f).setDuration(200).start();
            // GONE is set only after the 200ms fade, so the divider fades out before it stops
            // taking layout space.
            binding.dividerView.postDelayed(() -> binding.dividerView.setVisibility(GONE), 200);
        }
        animateLayout();
    }

    private void animateLayout() {
        resetAnimator();

        // Rows are the full rows plus one partial row; for example, 10 cells with spanSize 4 give
        // count 2 and hasLast true, so 3 rows at 44dp each make 132dp, plus 8dp when open.
        int count = 0;
        boolean hasLast = false;
        if (headerOpen.get()) {
            count = languages.size() / spanSize;
            hasLast = languages.size() % spanSize != 0;
        } else {
            count = dataFold.size() / spanSize;
            hasLast = dataFold.size() % spanSize != 0;
        }
        int height = DimensionUtils.dpToPx(count * 44 + (hasLast ? 44 : 0));
        if (height < minHeight) {
            height = minHeight;
        }
        int space = DimensionUtils.dpToPx(8);
        if (headerOpen.get()) {
            height += space;
        }
        ViewGroup.LayoutParams layoutParams = binding.itemList.getLayoutParams();
        // Starting from the measured height lets an interrupted toggle continue from the current
        // size instead of jumping.
        int startHeight = binding.itemList.getMeasuredHeight();
        ConstraintLayout.LayoutParams llp = (ConstraintLayout.LayoutParams) layoutParams;
        valueAnimator = ValueAnimator.ofInt(startHeight, height);
        valueAnimator.setDuration(200)
                .addUpdateListener(animation -> {
                    // The same LayoutParams object is changed on each frame and set again so the
                    // list re-lays out.
                    llp.height = (int) animation.getAnimatedValue();
                    binding.itemList.setLayoutParams(llp);
                });
        valueAnimator.start();
    }

    private void updateLayoutParams() {
        boolean hasLast = languages.size() % spanSize != 0;
        int displayLine = languages.size() / spanSize;
        int line = displayLine + (hasLast ? 1 : 0);
        minHeight = DimensionUtils.dpToPx(44) * defaultLine;
        if (line < defaultLine) {
            // This shrink only applies when there are fewer rows than defaultLine. Otherwise
            // minHeight keeps the collapsed height of defaultLine rows.
            minHeight = DimensionUtils.dpToPx(44) * line;
        }
        int space = DimensionUtils.dpToPx(8);
        // minHeight is the row height plus 8dp, recomputed on every call, since updateData calls
        // this again each time the search flag changes. The same minHeight also bounds the list
        // height in animateLayout.
        minHeight += space;

        if (homeTabInterface != null) {
            // 通过设置 margin 的方式调整下面内容的起始位置
            DiscoveryFragment fragment = (DiscoveryFragment) homeTabInterface;
            // The cast assumes the callback holder is a DiscoveryFragment whose binding has a
            // ConstraintLayout child named containerLayout.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) fragment.binding.containerLayout.getLayoutParams();
            lp.topMargin = minHeight;
            fragment.binding.containerLayout.setLayoutParams(lp);
        }
    }

    @Override
    public void onItemClick(Object obj) {
        if (obj instanceof LanguageHeaderItem) {
            selectedLanguageItem = (LanguageHeaderItem) obj;

            // Only the item whose subtitle equals the clicked one stays selected; all others are
            // cleared.
            for (Object item : languages) {
                if (item instanceof LanguageHeaderItem) {
                    if (TextUtils.equals(selectedLanguageItem.subtitle, ((LanguageHeaderItem) item).subtitle)) {
                        ((LanguageHeaderItem) item).selected = true;
                    } else {
                        ((LanguageHeaderItem) item).selected = false;
                    }
                }
            }

            if (moreItem != null) {
                // The more cell is highlighted when the selected tab is hidden in the folded view.
                // For example, selecting the ninth tab of ten, when only seven are folded, marks
                // more as selected.
                if (!dataFold.contains(selectedLanguageItem)) {
                    moreItem.selected = true;
                } else {
                    moreItem.selected = false;
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            // Choosing a tab while expanded folds the grid back.
            if (headerOpen.get()) {
                switchHeader();
            }

            if (homeTabInterface != null) {
                ((DiscoveryFragment) homeTabInterface).onTabSelected(selectedLanguageItem);
            }
        } else if (obj instanceof ClickItem) {
            // The only ClickItem is the more cell, so clicking it toggles between folded and
            // expanded.
            switchHeader();
        } else if (obj instanceof SearchItem) {
            if (homeTabInterface != null) {
                DiscoveryFragment discoveryFragment = (DiscoveryFragment) homeTabInterface;
                // SearchActivity is started only when the fragment's activity passes UIHelper's
                // validity check.
                if (UIHelper.isValidActivity(discoveryFragment.getActivity())) {
                    discoveryFragment.getActivity().startActivity(new Intent(discoveryFragment.getActivity(), SearchActivity.class));
                }
            }
        }
    }

    public void setHomeTabInterface(HomeTabCallback homeTabInterface) {
        this.homeTabInterface = homeTabInterface;
    }

    public void switchHeader() {
        // Each toggle flips the state and then redraws both the list and its height. fold and
        // unfold call this only when the state differs, so repeated calls do nothing.
        headerOpen.set(!headerOpen.get());
        setData();
    }

    public void fold() {
        if (headerOpen.get()) {
            switchHeader();
        }
    }

    public void unfold() {
        if (!headerOpen.get()) {
            switchHeader();
        }
    }

    private void initRecycleView() {
        adapter = new ChatThreadState(new ArrayList<>());
        // Each delegate gets this view as its listener, which routes every cell click to
        // onItemClick.
        adapter.register(LanguageHeaderItem.class, new LanguageHeaderDelegate(this));
        adapter.register(ClickItem.class, new LanguageItemDelegate(this));
        adapter.register(SearchItem.class, new SearchItemDelegate(this));
        adapter.setHasStableIds(true);

        // With no item animator, swapping whole lists shows no per-item animation on top of the
        // height animation.
        binding.itemList.setItemAnimator(null);
        binding.itemList.setAdapter(adapter);

        // Clicking the divider only folds; it never unfolds.
        binding.dividerView.setOnClickListener(this::onFoldClick);
    }

    private void onFoldClick(View view) {
        if (headerOpen.get()) {
            switchHeader();
        }
    }

    /**
     * Cells are appended to languages and dataFold without clearing them, so this expects to run
     * once on empty lists.
     */
    public void initData(TabInfo[] items, LanguageTabConfig config) {
        this.config = config;

        minHeight = DimensionUtils.dpToPx(44) * config.defaultLine;

        spanSize = config.spanSize;
        defaultLine = config.defaultLine;

        GridLayoutManagerWrapper layoutManager = new GridLayoutManagerWrapper(getContext(), spanSize);
        binding.itemList.setLayoutManager(layoutManager);

        Typeface mainFont = config.regularFont;
        Typeface boldFont = config.boldFont;
        // For example, with 9 tabs, search on, spanSize 4 and defaultLine 2, dataLen is 10, which
        // is more than 8, so it becomes 7: seven cells plus more fill exactly two rows.
        int dataLen = items.length + (enableSearch ? 1 : 0);
        int showItemCount = spanSize * config.defaultLine;
        if (dataLen > showItemCount) {
            dataLen = showItemCount - 1; // 有一个位置给 more 占用
        }

        List<Object> origin = new ArrayList<>();
        Collections.addAll(origin, items);
        if (enableSearch) {
            origin.add(new SearchItem());
        }

        for (int i = 0; i < origin.size(); i++) {
            Object obj = origin.get(i);
            if (obj instanceof TabInfo) {
                TabInfo info = (TabInfo) obj;
                LanguageHeaderItem data = new LanguageHeaderItem(info.getTitle(), info.getKey(), mainFont, boldFont);
                languages.add(data);
                // Only origin index 0 is preselected; with no tabs, index 0 is the search cell and
                // the selection stays null.
                if (i == 0) {
                    selectedLanguageItem = data;
                    data.selected = true;
                }
                if (i <= dataLen - 1) {
                    dataFold.add(data);
                }
            } else if (obj instanceof SearchItem) {
                languages.add(obj);
                if (i <= dataLen - 1) {
                    dataFold.add(obj);
                }
            }
        }

        if (languages.size() > config.defaultLine * config.spanSize) {
            // 展示更多的数据
            moreItem = new ClickItem(mainFont, boldFont);
            dataFold.add(moreItem);

            // The first time a more cell exists, the grid opens expanded, and the persisted flag
            // keeps it from doing so again.
            if (!ConfigurationStore.getInstance().readBoolean("has_show_language_tab")) {
                headerOpen.set(true);
                ConfigurationStore.getInstance().putBoolean2("has_show_language_tab", true);
            }
        }

        // updateLayoutParams must run before setData because animateLayout reads the minHeight it
        // sets.
        updateLayoutParams();
        setData();

        if (homeTabInterface != null) {
            ((DiscoveryFragment) homeTabInterface).onTabSelected(selectedLanguageItem);
        }
    }

    @Override
    public void onChange(VCProto$MainInfoResponse mainInfo) {
        // The grid is rebuilt only when the search flag actually flips, not on every main-info
        // update.
        if (enableSearch != SessionManager.isSearchEnabled()) {
            enableSearch = SessionManager.isSearchEnabled();
            updateData();
        }
    }

    private void updateData() {
        Typeface mainFont = config.regularFont;
        Typeface boldFont = config.boldFont;
        // The same fold arithmetic as initData is applied, but tabs come from GiftPayChecker.tabs
        // and the spanSize and defaultLine already stored.
        int dataLen = GiftPayChecker.tabs.length + (enableSearch ? 1 : 0);
        int showItemCount = spanSize * defaultLine;
        if (dataLen > showItemCount) {
            dataLen = showItemCount - 1; // 有一个位置给 more 占用
        }

        List<Object> origin = new ArrayList<>();
        Collections.addAll(origin, GiftPayChecker.tabs);
        if (enableSearch) {
            origin.add(new SearchItem());
        }

        // Both lists are cleared first, so the rebuilt cells replace the old ones instead of
        // adding to them.
        languages.clear();
        dataFold.clear();
        for (int i = 0; i < origin.size(); i++) {
            Object obj = origin.get(i);
            if (obj instanceof TabInfo) {
                TabInfo info = (TabInfo) obj;
                LanguageHeaderItem data = new LanguageHeaderItem(info.getTitle(), info.getKey(), mainFont, boldFont);
                languages.add(data);
                // The previous selection carries over by matching its subtitle against each new
                // key, and selectedLanguageItem is repointed to the new object.
                if (selectedLanguageItem != null && TextUtils.equals(selectedLanguageItem.subtitle, info.getKey())) {
                    selectedLanguageItem = data;
                    data.selected = true;
                }
                if (i <= dataLen - 1) {
                    dataFold.add(data);
                }
            } else if (obj instanceof SearchItem) {
                languages.add(obj);
                if (i <= dataLen - 1) {
                    dataFold.add(obj);
                }
            }
        }

        if (languages.size() > defaultLine * spanSize) {
            // 展示更多的数据
            moreItem = new ClickItem(mainFont, boldFont);
            dataFold.add(moreItem);
        }
        updateLayoutParams();
        setData();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops any running height animation and unregisters the listener added in initView.
        resetAnimator();
        SessionManager.getInstance().removeMainInfoListener(this);
    }
}
