/*
 * Abstract binding holding a BottomBar and a ViewPager2 from one layout; it declares no variables
 * and passes zero observable local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanreto.livechat.ui.widgets.BottomBar;

public abstract class BottomBarBinding2 extends ViewDataBinding {
    public final BottomBar bottomBar;
    public final ViewPager2 viewPager;

    public BottomBarBinding2(Object localFieldId, View view, BottomBar childView,
                               ViewPager2 parentView) {
        super(localFieldId, view, 0);
        this.bottomBar = childView;
        this.viewPager = parentView;
    }
}
