/*
 * Abstract binding that keeps three text views in final fields; because all three share a type,
 * argument order alone decides which field gets which view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding4 extends ViewDataBinding {
  public final TextView actionText;

  public final TextView messageText;

  public final TextView titleText;

  public ThreeTextBinding4(Object _bindingComponent, View _root, TextView actionText,
      TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.actionText = actionText;
    this.messageText = messageText;
    this.titleText = titleText;
  }
}
