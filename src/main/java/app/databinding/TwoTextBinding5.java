/*
 * Abstract data binding holding two text views, assigned title then subtitle by position.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding5 extends ViewDataBinding {
  public final TextView subtitleView;
  
  public final TextView titleView;
  
  public TwoTextBinding5(Object paramObject, View paramView, TextView paramTextView1, TextView paramTextView2) {
    super(paramObject, paramView, 0);
    this.titleView = paramTextView1;
    this.subtitleView = paramTextView2;
  }
}
