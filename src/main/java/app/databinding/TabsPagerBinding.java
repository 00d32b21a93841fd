/*
 * Abstract holder for a tabbed screen made of an outer FrameLayout, a title text, a tab container
 * holding a TabLayout, a badge text and an RtlViewPager. It has no variables and observes no
 * fields, and the constructor only stores the views a concrete subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.lanreto.livechat.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class TabsPagerBinding extends ViewDataBinding {

    public TabsPagerBinding(Object bindingComponent, View root, FrameLayout container,
            TextView titleText, FrameLayout tabContainer, TabLayout tabLayout, TextView badgeText,
            RtlViewPager viewPager) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.titleText = titleText;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.badgeText = badgeText;
        this.viewPager = viewPager;
    }

    public final FrameLayout container;

    public final TextView titleText;

    public final FrameLayout tabContainer;

    public final TabLayout tabLayout;

    public final TextView badgeText;

    public final RtlViewPager viewPager;
}
