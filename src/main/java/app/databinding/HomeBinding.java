/*
 * Base binding for a home screen. The constructor stores the container and content layouts,
 * placeholder image, status bar space, tab layout and recycler view that a subclass finds in the
 * inflated layout. It declares no variables, so the views are reached through its public final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.module.discovery.tab.HomeTabLayout;
import com.lanreto.livechat.ui.widgets.onerecycler.OneRecyclerViewFixed;

public abstract class HomeBinding extends ViewDataBinding {
  public final ConstraintLayout containerLayout;

  public final ImageView placeholderView;

  public final Space statusBarView;

  public final HomeTabLayout tabLayout;

  public final OneRecyclerViewFixed recyclerView;

  public final ConstraintLayout contentLayout;

  public HomeBinding(Object _bindingComponent, View _root,
      ConstraintLayout containerLayout, ImageView placeholderView, Space statusBarView, HomeTabLayout tabLayout,
      OneRecyclerViewFixed recyclerView, ConstraintLayout contentLayout) {
    // No observable local fields are registered.
    super(_bindingComponent, _root, 0);
    this.containerLayout = containerLayout;
    this.placeholderView = placeholderView;
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
  }
}
