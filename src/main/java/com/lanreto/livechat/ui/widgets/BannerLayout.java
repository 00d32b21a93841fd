/*
 * Wraps a ViewPager that pages through views the caller supplies and reports taps by position.
 * setViews copies the list and attaches a click listener to each view. It creates the pager on the
 * first call and installs a fresh adapter over the copied list each time. The item listener is
 * read at tap time, so it may be set before or after setViews.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A frame showing rotating banners.
 */
public class BannerLayout extends FrameLayout {

    public BannerLayout(Context context) {
        super(context);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnBannerItemClickListener {
        void onBannerItemClick(int position);
    }

    private ViewPager pager;
    private final List<View> views = new ArrayList<>();
    private OnBannerItemClickListener onBannerItemClickListener;

    /** Shows the views as pages, one banner each; a tap on a page reports its position. */
    public void setViews(List<View> banners) {
        // The list is copied, so later changes to the caller's list do not reach the adapter; an
        // empty list gives a pager with no pages.
        views.clear();
        views.addAll(banners);
        for (int i = 0; i < views.size(); i++) {
            // Each listener keeps its own index, so a tap reports the position the view had when
            // setViews ran.
            final int position = i;
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onBannerItemClickListener != null) {
                        onBannerItemClickListener.onBannerItemClick(position);
                    }
                }
            });
        }
        // The pager is added once and reused, and later calls only swap its adapter.
        if (pager == null) {
            pager = new ViewPager(getContext());
            addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page object is the view itself, as returned by instantiateItem, so identity
                // decides the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = views.get(position);
                // The view is added directly, so it must not already have a parent when its page
                // is built.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.onBannerItemClickListener = listener;
    }
}
