/*
 * Exposes a CircleIndicator and an RtlViewPager from one layout as final fields, both set once in
 * the constructor. The binding observes no local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IndicatorOnlyBinding extends ViewDataBinding  {

    public final me.relex.circleindicator.CircleIndicator indicator;
    public final com.lanreto.livechat.ui.widgets.rtlviewpager.RtlViewPager pager;
    public IndicatorOnlyBinding(Object _bindingComponent, View _root, me.relex.circleindicator.CircleIndicator indicator, com.lanreto.livechat.ui.widgets.rtlviewpager.RtlViewPager pager) {
        super(_bindingComponent, _root, 0);
        this.indicator = indicator;
        this.pager = pager;
    }

}
