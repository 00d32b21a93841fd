/*
 * Builds the gift panel: a tabbed pager of prop categories backed by GiftTabsAdapter, a header
 * with an animated coin balance and a recharge button, and a countdown footer. onClick dispatches
 * taps by view id, either hiding the panel or calling the recharge callback. Every reload builds a
 * fresh adapter on the inherited fragmentManager and fills it with the given sections. updateCoins
 * can start a combined counting and wiggle animation, which is kept so that a later update or
 * destroy can cancel it.
 */
package com.lanreto.livechat.module.live.view;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.utility.AnimationHelper;
import com.lanreto.livechat.utility.Callback;
import com.lanreto.livechat.utility.TextNumberUpdateListener;
import com.lanreto.livechat.utility.UIHelper;

import app.databinding.TabPagerBinding5;
import app.live.gift.GiftTabsAdapter;
import app.shop.catalog.PropCategorySection;

import java.util.List;

public class GiftsView extends AbsWidgetView<VCProto$VPBProp, TabPagerBinding5> {
    private GiftTabsAdapter adapter;
    private AnimatorSet gemCountsAnimator;
    private boolean showRechargeView = true;

    public GiftsView(Context context) {
        super(context);
    }

    public GiftsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_gifts;
    }

    @Override
    public void initView() {
        binding.divider.setOnClickListener(this);
        binding.rightText.setOnClickListener(this);
        // An empty listener makes the footer clickable, so taps on it are consumed instead of
        // reaching the views behind it.
        binding.footer.setOnClickListener(v -> {});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_touch:
                hideView();
                break;
            case R.id.tv_recharge:
                // Always reports true to the recharge callback. Nothing happens if no callback was
                // set.
                if(onRechargeClickListener != null) onRechargeClickListener.onResult(true);
                break;
        }
    }

    public int getGiftHeight() {
        return binding.contentFrame.getHeight();
    }

    /**
     * Each call creates a new adapter that receives the video-view flag and the item click
     * listener, and then links the tab layout and pager. The tab strip is shown only for more than
     * one section. A null list leaves the new adapter with no tabs.
     */
    public void reload(List<PropCategorySection> tracks) {
        adapter  = new GiftTabsAdapter(fragmentManager);
        adapter.fromSource = isVideoView();
        adapter.pageListener = this.clickListener;
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) { binding.viewPager.setCurrentItem(tab.getPosition());}
            @Override public void onTabUnselected(TabLayout.Tab tab) { }
            @Override public void onTabReselected(TabLayout.Tab tab) { }
        });
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override public void onPageSelected(int position) { binding.viewPager.setCurrentItem(position);}
            @Override public void onPageScrollStateChanged(int state) { }
        });
        binding.tabLayout.setVisibility((tracks != null && tracks.size() > 1)?View.VISIBLE:View.GONE);
        if(tracks != null) {
            // Replaces the adapter's sections and then notifies, so the tabs built by
            // setupWithViewPager reflect the new list.
            adapter.tabs.clear();
            adapter.tabs.addAll(tracks);
            adapter.notifyDataSetChanged();
        }
    }

    public void setShowRechargeView(boolean showRechargeView) {
        this.showRechargeView = showRechargeView;
        binding.header.setVisibility(showRechargeView?View.VISIBLE:View.GONE);
    }

    public void updateContentBg(@ColorInt int color) {
        if(binding != null) binding.contentFrame.setBackgroundColor(color);
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Returns early when the displayed number already equals coins. For example, going from a
     * displayed 100 to coins 150 with animation counts from 100 to 150 over 300 ms. In the same
     * 300 ms the text scales 1, 0.8, 1.2, 1.2, 1 at each quarter and rotates between -4 and 4
     * degrees every tenth.
     */
    public void updateCoins(long coins, boolean withAnim) {
        if(UIHelper.getTextNumber(binding.titleText) == coins) return;

        if(withAnim) {
            // Cancels any running animation first, so two animators never write to the title text
            // at once.
            if (gemCountsAnimator != null) {
                gemCountsAnimator.cancel();
                gemCountsAnimator = null;
            }
            TextView titleText = binding.titleText;
            AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
            ValueAnimator countsAnimator = ValueAnimator.ofFloat(UIHelper.getTextNumber(binding.titleText), coins);
            countsAnimator.addUpdateListener(new TextNumberUpdateListener(titleText));
            countsAnimator.setInterpolator(interpolator);
            countsAnimator.setDuration(300);
            // scale pulse combined with a shake
            ObjectAnimator wiggleAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.titleText,
                    PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0.0F, 1.0F),
                            Keyframe.ofFloat(0.25F, 0.8F), Keyframe.ofFloat(0.5F, 1.2F), Keyframe.ofFloat(0.75F, 1.2F),
                            Keyframe.ofFloat(1.0F, 1.0F)),
                    PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0.0F, 1.0F),
                            Keyframe.ofFloat(0.25F, 0.8F), Keyframe.ofFloat(0.5F, 1.2F), Keyframe.ofFloat(0.75F, 1.2F),
                            Keyframe.ofFloat(1.0F, 1.0F)),
                    PropertyValuesHolder.ofKeyframe(View.ROTATION, Keyframe.ofFloat(0.0F, 0.0F),
                            Keyframe.ofFloat(0.1F, -4.0F), Keyframe.ofFloat(0.2F, 4.0F), Keyframe.ofFloat(0.3F, -4.0F),
                            Keyframe.ofFloat(0.4F, 4.0F), Keyframe.ofFloat(0.5F, -4.0F), Keyframe.ofFloat(0.6F, 4.0F),
                            Keyframe.ofFloat(0.7F, -4.0F), Keyframe.ofFloat(0.8F, 4.0F), Keyframe.ofFloat(0.9F, -4.0F),
                            Keyframe.ofFloat(1.0F, 0.0F)));
            wiggleAnimator.setDuration(300L);
            // Kept in a field so the next updateCoins or destroy can cancel it.
            gemCountsAnimator = AnimationHelper.playTogetherSet(countsAnimator, wiggleAnimator);
            gemCountsAnimator.start();
        }else {
            binding.titleText.setText(String.valueOf(coins));
        }
    }

    /**
     * Zero hides the footer. Any other value, including a negative one, shows it with that number.
     */
    public void setCountDown(long count) {
        if(count == 0) {
            binding.footer.setVisibility(View.GONE);
        } else {
            binding.footer.setVisibility(View.VISIBLE);
            binding.leftText.setText(String.valueOf(count));
        }
    }

    /**
     * Cancels a running balance animation so it stops updating the text after the panel is torn
     * down.
     */
    public void destroy() {
        if(gemCountsAnimator != null) {
            gemCountsAnimator.cancel();
            gemCountsAnimator = null;
        }
    }

    /**
     * The argument is passed straight to setVisibility, so it must be a View visibility constant
     * such as View.VISIBLE or View.GONE.
     */
    public void isShowCoins(int visible){
        if(binding!=null){
            binding.header.setVisibility(visible);
        }
    }

    public void setContentFullScreen(){
        if(binding!=null){
            binding.divider.setVisibility(View.GONE);
        }
    }

    private Callback<Boolean> onRechargeClickListener;

    public void setOnRechargeClickListener(Callback<Boolean> onRechargeClickListener) {
        this.onRechargeClickListener = onRechargeClickListener;
    }

    /** Taps on the panel's own toolbar are taken here so they do not reach the video below. */
    public static void ignoreClick(View view) {
    }
}
