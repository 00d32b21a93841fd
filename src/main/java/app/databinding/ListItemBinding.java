/*
 * Declares the view holder for a list row with an icon and three TextViews, each stored once by
 * the constructor; there are no variables to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {

  public final ImageView iconView;

  public final TextView countView;

  public final TextView subtitleView;

  public final TextView titleView;

  public ListItemBinding(Object _bindingComponent, View _root,
      ImageView iconView, TextView countView, TextView subtitleView, TextView titleView) {
    // Zero local field slots, so no object is observed for changes.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.countView = countView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
