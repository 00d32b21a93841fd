/*
 * Abstract binding for a layout built from a header, a content frame, a footer, tabs and a pager.
 * Each view is stored once in a final field, and no observable fields are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.lanreto.livechat.ui.widgets.WrapContentViewPager;

public abstract class TabPagerBinding5 extends ViewDataBinding {
  public final FrameLayout contentFrame;

  public final LinearLayout footer;

  public final LinearLayout header;

  public final TextView leftText;

  public final TextView rightText;

  public final View divider;

  public final TabLayout tabLayout;

  public final TextView titleText;

  public final WrapContentViewPager viewPager;

  /**
   * Parameter order differs from field order. The three TextViews and the two LinearLayouts are
   * adjacent or same-typed, so a subclass that passes them in the wrong order compiles but binds
   * each field to the wrong view.
   */
  public TabPagerBinding5(Object _bindingComponent, View _root, LinearLayout header,
      FrameLayout contentFrame, LinearLayout footer, TabLayout tabLayout, TextView titleText,
      TextView leftText, TextView rightText, View divider, WrapContentViewPager viewPager) {
    super(_bindingComponent, _root, 0);
    this.header = header;
    this.contentFrame = contentFrame;
    this.footer = footer;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.leftText = leftText;
    this.rightText = rightText;
    this.divider = divider;
    this.viewPager = viewPager;
  }
}
