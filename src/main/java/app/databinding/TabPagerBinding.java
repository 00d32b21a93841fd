/*
 * Abstract binding base whose two constructors only forward the root view and binding component to
 * ViewDataBinding; the tab layout and pager arguments are not kept.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanreto.livechat.ui.widgets.CustomTabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    public TabPagerBinding(Object o, View view, CustomTabLayout tabLayout, ViewPager2 viewPager2) {
        super(o, view, 0);
    }

    public TabPagerBinding(View view, Object o) {
        super(o, view, 0);
    }
}
