/*
 * Abstract data binding that keeps a button and three text views for one layout root, with no
 * observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonThreeTextBinding extends ViewDataBinding {
  public final Button actionButton;
  
  public final TextView detailView;
  
  public final TextView subtitleView;
  
  public final TextView titleView;
  
  /**
   * The three text views are assigned by position: title, then subtitle, then detail, so callers
   * must pass them in that order.
   */
  public ButtonThreeTextBinding(Object paramObject, View paramView, Button paramButton, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3) {
    super(paramObject, paramView, 0);
    this.actionButton = paramButton;
    this.titleView = paramTextView1;
    this.subtitleView = paramTextView2;
    this.detailView = paramTextView3;
  }
}
