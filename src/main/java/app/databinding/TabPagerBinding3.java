/*
 * Keeps the views of a tabbed page in final fields that the constructor sets once: a LinearLayout
 * named tabContainer, a TabLayout, two divider Views and an RtlViewPager. It passes 0 to the base,
 * so no observable fields are tracked. topDivider and bottomDivider share the View type, so their
 * constructor order decides which field each one fills.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.lanreto.livechat.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class TabPagerBinding3 extends ViewDataBinding {

    public final LinearLayout tabContainer;
    public final TabLayout tabLayout;
    public final View topDivider;
    public final View bottomDivider;
    public final RtlViewPager viewPager;

    public TabPagerBinding3(Object bindingComponent, View root
                , LinearLayout tabContainer
                , TabLayout tabLayout
                , View topDivider
                , View bottomDivider
                , RtlViewPager viewPager
                ) {
        super(bindingComponent, root, 0);
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.viewPager = viewPager;
    }

}
