/*
 * Builds a strip of text tabs from a ViewPager adapter's page titles and keeps the strip and the
 * pager in step both ways. Tapping a tab sets the pager's current item, and the pager's
 * page-selected callback bolds the matching tab and scrolls the strip to it. The strip is a single
 * LinearLayout made in the constructor and is this scroll view's only child.
 */
package com.lanreto.livechat.ui.widgets.customtab;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling row of tabs for a view pager.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabStrip;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        // A HorizontalScrollView holds one direct child, so every tab goes into this strip rather
        // than into the scroll view.
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** One tab per page title; a tap selects its page and the selected tab is shown in bold. */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Each call adds one more listener to the pager; none is removed here.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        tabStrip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter gets an empty strip.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // 12 dp of side padding in pixels, e.g. 24 px at density 2.0, truncated toward zero.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(index));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Bolds the tab of the page already showing, since the listener only hears later
        // selections.
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        // Keeps the scroll inside the strip when the position has no tab, e.g. -1 or a pager with
        // more pages than tabs.
        if (position >= 0 && position < tabStrip.getChildCount()) {
            // Brings the selected tab's left edge to the left of the view; the scroll view clamps
            // this to its scroll range.
            smoothScrollTo(tabStrip.getChildAt(position).getLeft(), 0);
        }
    }
}
