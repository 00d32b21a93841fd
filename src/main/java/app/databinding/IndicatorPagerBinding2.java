/*
 * Abstract binding that pairs an RtlViewPager with a CircleIndicator from one layout; it tracks no
 * observable fields and holds no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class IndicatorPagerBinding2 extends ViewDataBinding {
    public final CircleIndicator indicator;
    public final RtlViewPager viewPager;

    public IndicatorPagerBinding2(Object obj, View view, CircleIndicator circleIndicator, RtlViewPager rtlViewPager) {
        // The constructor takes the indicator before the pager.
        super(obj, view, 0);
        this.indicator = circleIndicator;
        this.viewPager = rtlViewPager;
    }
}
