/*
 * Holds a RelativeLayout row with an icon, a LinearLayout for content, and title, subtitle and
 * action TextViews. A subclass passes the views in, and this class stores them as final fields. It
 * binds no variables, and the 0 passed to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView actionView;

  public RelativeRowBinding(Object _bindingComponent, View _root,
      ImageView iconView, RelativeLayout rootLayout, LinearLayout contentLayout, TextView titleView,
      TextView subtitleView, TextView actionView) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
  }
}
