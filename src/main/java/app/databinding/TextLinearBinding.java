/*
 * Abstract binding that keeps three text views and a linear layout in final fields, each set once
 * from the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextLinearBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView priceText;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * The two leading TextView parameters and the trailing one share a type, so argument order alone
   * decides which field each view fills.
   */
  public TextLinearBinding(Object _bindingComponent, View _root, TextView titleText,
      TextView subtitleText, LinearLayout container, TextView priceText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.priceText = priceText;
  }
}
