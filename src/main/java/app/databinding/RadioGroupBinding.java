/*
 * Holds title and subtitle TextViews, a RadioGroup and three more TextViews for a subclass to
 * fill. It declares no bindable values, and the 0 passed to ViewDataBinding means no observable
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Only the group itself is held; its individual buttons are not kept as fields.
   */
  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final TextView firstView;

  @NonNull
  public final TextView secondView;

  @NonNull
  public final TextView actionView;

  public RadioGroupBinding(Object _bindingComponent, View _root,
      TextView titleView, TextView subtitleView, RadioGroup optionGroup, TextView firstView,
      TextView secondView, TextView actionView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.optionGroup = optionGroup;
    this.firstView = firstView;
    this.secondView = secondView;
    this.actionView = actionView;
  }
}
