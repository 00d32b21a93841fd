/*
 * Abstract holder for the views of a tab strip: a HorizontalScrollView, an icon, two LinearLayouts
 * and two TextViews, all final and set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollableTabsBinding extends ViewDataBinding
  {
  // views
  public final HorizontalScrollView tabScroller;
  public final ImageView tabIcon;
  public final LinearLayout tabStartLayout;
  public final LinearLayout tabEndLayout;
  public final TextView tabTitle;
  public final TextView tabSubtitle;


  /**
   * The LinearLayout and TextView parameters come in same-typed pairs, so swapping start with end,
   * or title with subtitle, compiles but binds the wrong views.
   */
  public ScrollableTabsBinding(Object _bindingComponent, View _root, HorizontalScrollView tabScroller
      , ImageView tabIcon
      , LinearLayout tabStartLayout
      , LinearLayout tabEndLayout
      , TextView tabTitle
      , TextView tabSubtitle
      )
    {
    super(_bindingComponent, _root, 0);
    this.tabScroller = tabScroller;
    this.tabIcon = tabIcon;
    this.tabStartLayout = tabStartLayout;
    this.tabEndLayout = tabEndLayout;
    this.tabTitle = tabTitle;
    this.tabSubtitle = tabSubtitle;
  }
  }
