/*
 * Abstract binding that holds a spacer, a sliding tab layout, an icon image and a messages view
 * pager for a tabbed screen; it carries no data variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.module.messages.MessagesViewPager;
import com.lanreto.livechat.ui.widgets.customtab.SlidingTabLayout;

public abstract class MessagesTabsBinding extends ViewDataBinding {
    public final Space spacer;
    public final SlidingTabLayout tabLayout;
    public final ImageView iconImage;
    public final MessagesViewPager viewPager;

    public MessagesTabsBinding(Object lock, View root, Space spacer, SlidingTabLayout tabLayout, ImageView iconImage, MessagesViewPager viewPager) {
        // Zero local fields means nothing in this binding is observed for changes.
        super(lock, root, 0);
        this.spacer = spacer;
        this.tabLayout = tabLayout;
        this.iconImage = iconImage;
        this.viewPager = viewPager;
    }
}
