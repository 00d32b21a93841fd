/*
 * Inflates a data-bound toolbar in every constructor, so the binding is ready before any other
 * method runs. Its TabLayout holds tabs whose custom text views are styled by selection: bold in
 * the accent colour when selected, normal in the unselected colour otherwise. Titles are turned
 * into custom tabs, then the layout is linked to a ViewPager and a listener restyles each tab as
 * it gains or loses selection. Indicator spacing is adjusted by reaching into TabLayout's private
 * tab strip through reflection.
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
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import app.databinding.TabBarBinding2;

import com.google.android.material.tabs.TabLayout;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.utility.DimensionUtils;

import java.lang.reflect.Field;
import java.util.List;

public class HeadView extends FrameLayout {

    /**
     * Assigned by init from every constructor, so it is non-null for the view's lifetime.
     */
    private TabBarBinding2 mBinding;

    public HeadView(Context context) {
        super(context);
        init();
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private TabLayout.Tab createTab(String text) {
        TabLayout.Tab tab = mBinding.tabs.newTab();
        // Inflated without a parent, so the root's layout attributes are not turned into layout
        // params.
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.tab_item_text, null);
        TextView textView = (TextView) tabView.findViewById(R.id.tab_text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Every new tab starts in the unselected style; the listener switches it when the tab is
        // selected.
        textView.setTextColor(getResources().getColor(R.color.conversation_tab_unselected_color));
        textView.setText(text);
        tab.setCustomView(tabView);
        // The text is also set on the tab itself, because updateTabTextView copies tab.getText()
        // back into the label on each style change.
        tab.setText(text);
        return tab;
    }

    private void init() {
        // Passing this view with attachToParent true adds the inflated toolbar as a child of this
        // FrameLayout.
        mBinding = (TabBarBinding2) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.custom_toolbar_view, this, true);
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
            } else {
                tabSelectTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabSelectTxt.setTextColor(getResources().getColor(R.color.conversation_tab_unselected_color));
            }
            tabSelectTxt.setText(tab.getText());
        }
    }

    /**
     * A reselect is treated like a select, so tapping the active tab reapplies the selected style.
     */
    private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            updateTabTextView(tab, true);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            updateTabTextView(tab, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            updateTabTextView(tab, false);
        }
    };

    public void bindWithViewPager(ViewPager viewPager) {
        mBinding.tabs.setupWithViewPager(viewPager);
        // Each call adds the listener once more; the styling it applies gives the same result when
        // repeated.
        mBinding.tabs.addOnTabSelectedListener(tabListener);
    }

    public void setCurrentTab(int position) {
        // getTabAt returns null for a position outside the tab range, so position must be a valid
        // index.
        mBinding.tabs.getTabAt(position).select();
    }

    public void setIndicatorWidth(int start, int end) {
        Field slidingTabIndicatorField = null;
        try {
            // Looks up TabLayout's private strip field by name; if the field is not found, it
            // stays null and the exception is printed.
            slidingTabIndicatorField = mBinding.tabs.getClass().getDeclaredField("slidingTabIndicator");
            slidingTabIndicatorField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        LinearLayout mTabStrip = null;
        try {
            if (slidingTabIndicatorField != null) {
                mTabStrip = (LinearLayout) slidingTabIndicatorField.get(mBinding.tabs);
            }
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                View tabView = mTabStrip.getChildAt(i);
                tabView.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 makes every tab take an equal share of the strip. The
                // start and end values are dp, converted through DimensionUtils.dpToPx before they
                // become margins.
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

    public void setTabView(List<String> titles) {
        // A null or empty list leaves the current tabs untouched.
        if (titles == null || titles.size() == 0)
            return;
        // Clearing first means a repeated call replaces the tabs rather than appending to them.
        mBinding.tabs.removeAllTabs();
        for (String title : titles) {
            mBinding.tabs.addTab(createTab(title));
        }
    }
}
