/*
 * Abstract data binding holding a LinearLayout container and one text view, with no observed
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {
  public final LinearLayout container;
  
  public final TextView textView;
  
  /**
   * Takes the root view first and the binding component last.
   */
  public LinearTextBinding(View paramView, LinearLayout paramLinearLayout, TextView paramTextView, Object paramObject) {
    super(paramObject, paramView, 0);
    this.textView = paramTextView;
    this.container = paramLinearLayout;
  }
}
