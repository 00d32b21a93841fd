/*
 * Keeps three TextViews as final references for a concrete binding, with no observable fields
 * tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding extends ViewDataBinding {

  public final TextView secondText;
  public final TextView firstText;
  public final TextView thirdText;

  /**
   * The constructor takes the second text first, then the first, then the third, so callers must
   * pass the views in that order.
   */
  public TripleTextBinding(Object component, View view, TextView secondText, TextView firstText,
        TextView thirdText) {
    super(component, view, 0);
    this.secondText = secondText;
    this.firstText = firstText;
    this.thirdText = thirdText;
  }
}
