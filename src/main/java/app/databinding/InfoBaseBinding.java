/*
 * Abstract base binding that stores six final view references for an info row: four TextViews, an
 * icon and a footer LinearLayout. The constructor copies its arguments and passes 0 local fields,
 * so this class tracks no data changes itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView valueText;
  @NonNull
  public final TextView actionText;
  @NonNull
  public final LinearLayout footerLayout;

  public InfoBaseBinding(Object _bindingComponent, View _root,
      TextView titleText, ImageView iconView, TextView subtitleText, TextView valueText,
      TextView actionText, LinearLayout footerLayout) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.actionText = actionText;
    this.footerLayout = footerLayout;
  }

}
