/*
 * Holds a ConstraintLayout root with a title TextView and a subtitle TextView, supplied by a
 * subclass. Nothing is bound, and the 0 passed to ViewDataBinding means no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding3 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  public TwoTextBinding3(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
