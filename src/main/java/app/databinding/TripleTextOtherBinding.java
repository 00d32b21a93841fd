/*
 * Keeps three TextViews as final references for a concrete binding, with no observable fields
 * tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TripleTextOtherBinding extends ViewDataBinding {

  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;

  /**
   * This constructor takes the texts in first, second, third order, unlike the two similarly
   * shaped bases, which put the second text first.
   */
  public TripleTextOtherBinding(Object component, View view, TextView firstText, TextView secondText,
        TextView thirdText) {
    super(component, view, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
