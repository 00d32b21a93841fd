/*
 * Pairs a TabLayout with an RtlViewPager for a subclass. Both are stored as final, non-null
 * fields, and no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.lanreto.livechat.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class TabPagerBinding2 extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RtlViewPager viewPager;

  public TabPagerBinding2(Object _bindingComponent, View _root,
      TabLayout tabLayout, RtlViewPager viewPager) {
    super(_bindingComponent, _root, 0);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
