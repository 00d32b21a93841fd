/*
 * Paged sticker panel: each list in a MaterialSection's sections becomes one EmojiItemView page in
 * a ViewPager with a dot indicator, plus an unlock strip for purchasable categories. bindData
 * replaces the data and the page views together, then notifies both the pager adapter and the
 * indicator's observer; the adapter returns POSITION_NONE so every page is rebuilt. Tapping
 * tv_unlock swaps the unlock text for a progress bar and hands the category to the listener set
 * through setOnUnlockClickListener. Sticker taps go from each page straight to the listener given
 * at construction.
 */
package com.lanreto.livechat.module.chat.footer.sticker;

import me.relex.circleindicator.Config;

import android.content.Context;
import android.util.TimingLogger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MaterialCategory;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;
import com.lanreto.livechat.utility.AnimationHelper;
import com.lanreto.livechat.utility.DimensionUtils;

import app.databinding.IndicatorPagerBinding;
import app.live.util.LiveUtils;
import app.shop.catalog.MaterialItem;
import app.shop.catalog.MaterialSection;

import java.util.ArrayList;
import java.util.List;

public class EmojiPageView extends FrameLayout implements View.OnClickListener {
    private OnItemClickListener<MaterialItem> clickListener;
    private List<List<MaterialItem>> data;
    private int defaultIcon;
    private List<EmojiItemView> emojiItemViews;
    private IndicatorPagerBinding mDataBinding;
    private StickerPagerAdapter mStickerAdapter;
    private MaterialSection materialCategory;
    private OnItemClickListener<VCProto$MaterialCategory> onUnlockClickListener;

    public EmojiPageView(Context context, OnItemClickListener<MaterialItem> clickListener) {
        super(context);
        // Both lists start empty, so the pager has zero pages until bindData runs.
        this.emojiItemViews = new ArrayList();
        this.data = new ArrayList();
        this.defaultIcon = R.drawable.ic_emoji_default;
        init(clickListener);
    }

    /**
     * Replaces all page views with fresh ones, one per section; for example, 3 sections give 3
     * pages. Each view takes the current defaultIcon and clickListener when it is built.
     */
    private void createViews(List<List<MaterialItem>> stickers) {
        this.emojiItemViews = new ArrayList();
        for (int i = 0; i < stickers.size(); i++) {
            this.emojiItemViews.add(new EmojiItemView(getContext(), this.clickListener, this.defaultIcon));
        }
    }

    public void bindData(MaterialSection category) {
        // TimingLogger records and dumps nothing unless its tag is loggable at verbose level.
        TimingLogger timings = new TimingLogger("LBE_D_TIME", "Emoji Page View:bindData");
        if (category != null) {
            this.materialCategory = category;
            this.data.clear();
            timings.addSplit("01");
            this.data.addAll(materialCategory.sections);
            timings.addSplit("01");
            createViews(data);
            timings.addSplit("01");
            mStickerAdapter.notifyDataSetChanged();
            // The indicator is told separately so that its dot count follows the new page count.
            this.mDataBinding.indicator.getDataSetObserver().onChanged();
            timings.addSplit("01");

            VCProto$MaterialCategory vcCategory = category.category;
            // A purchasable category shows the strip and the unlock text and hides the progress
            // bar; otherwise the whole strip is gone. The title shows the category's count through
            // pay_coin_unlock.
            boolean shouldUnlock = LiveUtils.isPurchasable(vcCategory);
            mDataBinding.content.getRoot().setVisibility(shouldUnlock ? VISIBLE : GONE);
            mDataBinding.content.subtitleView.setVisibility(shouldUnlock ? VISIBLE : GONE);
            mDataBinding.content.progressBar.setVisibility(shouldUnlock ? GONE : VISIBLE);
            mDataBinding.content.titleView.setText(MiApp.instance.getString(R.string.pay_coin_unlock, vcCategory.count));
            mDataBinding.content.subtitleView.setOnClickListener(this);
        }
        timings.dumpToLog();
    }

    public OnItemClickListener<VCProto$MaterialCategory> getOnUnlockClickListener() {
        return this.onUnlockClickListener;
    }

    public void init(OnItemClickListener<MaterialItem> clickListener) {
        this.clickListener = clickListener;

        this.mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_sticker, this, true);
        mStickerAdapter = new StickerPagerAdapter();
        this.mDataBinding.pager.setAdapter(this.mStickerAdapter);
        this.mDataBinding.indicator.setViewPager(this.mDataBinding.pager);
    }

    @Override
    public void onClick(View view) {
        // Only tv_unlock reacts; clicks from other views that use this listener, such as the
        // container set in the two-argument bindData, do nothing.
        if (view.getId() == R.id.tv_unlock) {
            AnimationHelper.fadeView(this.mDataBinding.content.subtitleView, false);
            AnimationHelper.fadeView(this.mDataBinding.content.progressBar, true);
            if (getOnUnlockClickListener() != null) {
                getOnUnlockClickListener().onItemClick(this.materialCategory.category);
            }
        }
    }

    /**
     * Affects only pages created by later bindData calls, since existing views already hold their
     * icon.
     */
    public void setDefaultIcon(int defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public void setIndicatorColor(int indicatorColor, int scrollerColor) {
        // Dots are 6dp square with a 5dp margin, using the two given drawables for the selected
        // and unselected states.
        this.mDataBinding.indicator.initialize(new Config.Builder().width(DimensionUtils.dpToPx(6)).height(DimensionUtils.dpToPx(6))
                .margin(DimensionUtils.dpToPx(5)).animator(R.animator.indicator_alpha_anim)
                .drawable(indicatorColor).drawableUnselected(scrollerColor).build());
    }

    public void setOnUnlockClickListener(OnItemClickListener<VCProto$MaterialCategory> onUnlockClickListener) {
        this.onUnlockClickListener = onUnlockClickListener;
    }

    /**
     * Unlike the one-argument version, the caller decides whether the unlock strip applies: with
     * shouldUnlock false the strip is always hidden, and with true it shows only for purchasable
     * categories. Subtitle and progress visibility are not reset here, and no timing is logged.
     */
    public void bindData(MaterialSection category, boolean shouldUnlock) {
        if (category != null) {
            this.materialCategory = category;
            this.data.clear();
            this.data.addAll(materialCategory.sections);
            createViews(data);
            this.mStickerAdapter.notifyDataSetChanged();
            this.mDataBinding.indicator.getDataSetObserver().onChanged();
            if (shouldUnlock) {
                mDataBinding.content.getRoot().setVisibility(LiveUtils.isPurchasable(category.category) ? VISIBLE : GONE);
                mDataBinding.content.titleView.setText(MiApp.instance.getString(R.string.pay_coin_unlock, category.category.count));
                mDataBinding.content.container.setOnClickListener(this);
                this.mDataBinding.content.subtitleView.setOnClickListener(this);
                return;
            }
            mDataBinding.content.getRoot().setVisibility(GONE);
        }
    }

    public final class StickerPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup view, int i, Object obj) {
            // Removes the page view from the pager when it leaves the kept range; a later
            // instantiateItem adds it back.
            view.removeView((View) obj);
        }

        @Override
        public int getCount() {
            return emojiItemViews.size();
        }

        @Override
        public int getItemPosition(Object obj) {
            // Forces every page to be recreated on notifyDataSetChanged so new views and data are
            // used.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int i) {
            EmojiItemView emojiItemView = emojiItemViews.get(i);
            // Each page is bound to its section list when the pager creates it, so the data for
            // index i must exist alongside the view for index i.
            emojiItemView.bindData((List) data.get(i));
            view.addView(emojiItemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return emojiItemView;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Pages are keyed by the view itself, since instantiateItem returns the EmojiItemView
            // it added.
            return view == obj;
        }
    }}
