/*
 * Exposes the same indicator and pager as final fields, plus an included layout binding held in
 * content. Unlike the other view-only bindings here, it passes 1 as the local field count, which
 * reserves one observed slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IndicatorPagerBinding extends ViewDataBinding  {

    public final me.relex.circleindicator.CircleIndicator indicator;
    public final com.lanreto.livechat.ui.widgets.rtlviewpager.RtlViewPager pager;
    public final LoadingBinding2 content;
    public IndicatorPagerBinding(Object _bindingComponent, View _root, me.relex.circleindicator.CircleIndicator indicator, LoadingBinding2 content, com.lanreto.livechat.ui.widgets.rtlviewpager.RtlViewPager pager) {
        super(_bindingComponent, _root, 1);
        this.indicator = indicator;
        this.pager = pager;
        this.content = content;
    }

}
