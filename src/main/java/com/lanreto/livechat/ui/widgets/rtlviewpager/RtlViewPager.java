/*
 * Passes both constructors straight to ViewPager and adds nothing else, so page order and swipe
 * direction are ViewPager's own whatever the layout direction.
 */
package com.lanreto.livechat.ui.widgets.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A view pager for right-to-left layouts.
 */
public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
