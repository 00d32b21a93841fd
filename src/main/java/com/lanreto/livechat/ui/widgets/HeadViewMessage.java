/*
 * Inflates a data-bound message toolbar whose TabLayout shows custom tabs. A selected tab is drawn
 * bold in the accent colour with a background drawable; an unselected tab is normal weight,
 * semi-transparent black, with no background. Titles become tabs, and each tab's internal view has
 * clipping turned off by reflection. When a pager adapter is supplied, an observer holding this
 * view and the titles is registered on it, and a detach listener on the tab layout unregisters
 * that observer. Tab selection can be set from outside, and a per-tab badge can be shown or
 * hidden.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.databinding.TabLayoutBinding;

import com.google.android.material.tabs.TabLayout;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.utility.DimensionUtils;

import java.lang.reflect.Field;
import java.util.List;

public class HeadViewMessage extends FrameLayout {

    /**
     * Public so HeadViewMessageAdapterObserver can reach the tab layout and post to it.
     */
    public TabLayoutBinding mBinding;

    public HeadViewMessage(Context context) {
        super(context);
        init();
    }

    public HeadViewMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeadViewMessage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TabLayout.Tab createTab(String text) {
        TabLayout.Tab tab = mBinding.tabLayout.newTab();
        // Turns off clipping on the tab's internal view before the custom view is attached, so the
        // tab's children can draw outside its bounds.
        setTabViewNotClipChildren(tab);
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.tab_item_text_message, null);
        TextView textView = (TextView) tabView.findViewById(R.id.tab_text);
        // 18sp in black_alpha_30, the same colour updateTabTextView applies to unselected tabs.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setTextColor(getResources().getColor(R.color.black_alpha_30));
        textView.setText(text);
        tab.setCustomView(tabView);
        tab.setText(text);
        // The custom view gets full width and a height of 36 dp converted through
        // DimensionUtils.dpToPx.
        tabView.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(36)));
        return tab;
    }

    private void updateTabTextView(TabLayout.Tab tab, boolean selected) {
        View tabV = tab.getCustomView();
        if (tabV == null)
            return;

        TextView tabSelectTxt = (TextView) tabV.findViewById(R.id.tab_text);
        if (tabSelectTxt != null) {
            if (selected) {
                tabSelectTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabSelectTxt.setTextColor(getResources().getColor(R.color.colorAccent));
                // Only the selected tab carries the background drawable; the unselected branch
                // clears it to null.
                tabV.setBackground(getResources().getDrawable(R.drawable.bg_head_view_message_item));
            } else {
                tabSelectTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabSelectTxt.setTextColor(getResources().getColor(R.color.black_alpha_30));
                tabV.setBackground(null);
            }
            tabSelectTxt.setText(tab.getText());
        }
    }

    private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            updateTabTextView(tab, true);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // A reselect reapplies the selected style and background.
            updateTabTextView(tab, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            updateTabTextView(tab, false);
        }
    };

    public void bindWithViewPager(ViewPager viewPager) {
        mBinding.tabLayout.setupWithViewPager(viewPager);
        mBinding.tabLayout.addOnTabSelectedListener(tabListener);
    }

    public void init() {
        // Called from every constructor. Because attachToParent is true, each call adds another
        // inflated child and replaces mBinding.
        mBinding = (TabLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.custom_toolbar_message_view, this, true);
    }

    public void setCurrentTab(int position) {
        // getTabAt returns null for an out-of-range position, so position must be a valid tab
        // index.
        mBinding.tabLayout.getTabAt(position).select();
    }

    public void setIndicatorWidth(int start, int end) {
        Field slidingTabIndicatorField = null;
        try {
            // Reads TabLayout's private strip field by name; on failure the field stays null and
            // the exception is printed.
            slidingTabIndicatorField = mBinding.tabLayout.getClass().getDeclaredField("slidingTabIndicator");
            slidingTabIndicatorField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        LinearLayout mTabStrip = null;
        try {
            if (slidingTabIndicatorField != null) {
                mTabStrip = (LinearLayout) slidingTabIndicatorField.get(mBinding.tabLayout);
            }
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                View tabView = mTabStrip.getChildAt(i);
                tabView.setPadding(0, 0, 0, 0);
                // Every strip child gets zero padding, an equal weighted share of the width, and
                // start and end margins converted from dp.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);

                params.setMarginStart(DimensionUtils.dpToPx(getContext(), start));
                params.setMarginEnd(DimensionUtils.dpToPx(getContext(), end));
                tabView.setLayoutParams(params);
                tabView.invalidate();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void setTabView(List<String> titles, PagerAdapter mPagerAdapter) {
        if (titles == null || titles.size() == 0)
            return;

        // Each call builds a fresh observer over this view and titles. The listener added to the
        // tab layout unregisters that observer from the adapter when the tab layout is detached
        // from its window.
        if (mPagerAdapter != null) {
            HeadViewMessageAdapterObserver observer = new HeadViewMessageAdapterObserver(this, titles);
            // Registration errors from the adapter's observable are swallowed, and the detach
            // listener is added whether or not registration succeeded.
            try {
                mPagerAdapter.registerDataSetObserver(observer);
            } catch (IllegalArgumentException | IllegalStateException ignored) {
            }
            mBinding.tabLayout.addOnAttachStateChangeListener(new HeadViewMessageDetachListener(mPagerAdapter, observer));
        }

        // Existing tabs are removed first, so a repeated call replaces the list rather than
        // extending it.
        mBinding.tabLayout.removeAllTabs();

        for (String title : titles) {
            mBinding.tabLayout.addTab(createTab(title));
        }
    }

    public void setTabViewNotClipChildren(TabLayout.Tab tab) {
        if (tab != null) {
            try {
                // Reads Tab's private view field; any reflection failure is printed and the tab
                // keeps its default clipping.
                Field viewField = TabLayout.Tab.class.getDeclaredField("view");
                viewField.setAccessible(true);
                Object viewObj = viewField.get(tab);
                // The value is changed only when it is a ViewGroup; any other value is left as is.
                if (viewObj instanceof ViewGroup) {
                    ((ViewGroup) viewObj).setClipChildren(false);
                    ((ViewGroup) viewObj).setClipToPadding(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showTabBadge(int position, boolean show) {
        if (mBinding != null) {
            // A position with no tab, or a tab with no custom view, returns silently. Otherwise
            // the custom view must contain a view with id badge.
            if (mBinding.tabLayout.getTabAt(position) == null) {
                return;
            }
            View view = mBinding.tabLayout.getTabAt(position).getCustomView();
            if (view == null) {
                return;
            }
            view.findViewById(R.id.badge).setVisibility(show ? VISIBLE : GONE);
        }
    }
}
