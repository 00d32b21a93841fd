/*
 * Declares the view holder for a title TextView and a value TextView, both fixed at construction,
 * with no variables or observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

  public final TextView titleView;

  public final TextView valueView;

  public TextPairBinding(Object _bindingComponent, View _root, TextView titleView, TextView valueView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.valueView = valueView;
  }
}
