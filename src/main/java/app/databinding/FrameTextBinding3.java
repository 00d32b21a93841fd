/*
 * Abstract binding holding a frame, a linear container and a text view in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding3 extends ViewDataBinding {
  public final FrameLayout frame;

  public final LinearLayout container;

  public final TextView titleText;

  /**
   * Unlike the other constructors here, this one takes the root first and the binding component
   * last; the super call reorders them for the base class.
   */
  public FrameTextBinding3(View _root, FrameLayout frame, LinearLayout container,
      TextView titleText, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.frame = frame;
    this.titleText = titleText;
    this.container = container;
  }
}
