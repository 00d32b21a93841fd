/*
 * Base binding for a stats block. It stores the container frame, a divider and four text labels
 * handed in by a subclass, and it declares no variables and no setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatsBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final View divider;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public StatsBinding(Object _bindingComponent, View _root,
      FrameLayout container, View divider, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour) {
    // Zero observable fields, so no change listeners are registered for this binding.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.divider = divider;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }
}
