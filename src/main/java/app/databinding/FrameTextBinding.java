/*
 * Declares the view holder for three FrameLayouts and two TextViews, all stored once by the
 * constructor; it has no variables and observes no fields, so any binding logic is left to
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding extends ViewDataBinding {

  public final FrameLayout frameBottom;

  public final FrameLayout frameMiddle;

  public final FrameLayout frameTop;

  public final TextView textBottom;

  public final TextView textMiddle;

  public FrameTextBinding(Object _bindingComponent, View _root,
      FrameLayout frameBottom, FrameLayout frameMiddle, FrameLayout frameTop,
      TextView textBottom, TextView textMiddle) {
    super(_bindingComponent, _root, 0);
    this.frameBottom = frameBottom;
    this.frameMiddle = frameMiddle;
    this.frameTop = frameTop;
    this.textBottom = textBottom;
    this.textMiddle = textMiddle;
  }
}
