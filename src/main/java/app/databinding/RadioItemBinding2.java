/*
 * Abstract data binding for a row with an icon, a divider, a container, an arrow, a radio button
 * and a label; the constructor stores each view with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RadioItemBinding2 extends ViewDataBinding {
  public final ImageView arrowView;
  
  public final View dividerView;
  
  public final ImageView iconView;
  
  public final TextView labelView;
  
  public final RadioButton radioButton;
  
  public final LinearLayout rowContainer;
  
  /**
   * The two ImageViews are told apart only by position: the first becomes iconView and the second
   * arrowView.
   */
  public RadioItemBinding2(Object paramObject, View paramView, ImageView paramImageView1, View paramView1, LinearLayout paramLinearLayout, ImageView paramImageView2, RadioButton paramRadioButton, TextView paramTextView) {
    super(paramObject, paramView, 0);
    this.iconView = paramImageView1;
    this.dividerView = paramView1;
    this.rowContainer = paramLinearLayout;
    this.arrowView = paramImageView2;
    this.radioButton = paramRadioButton;
    this.labelView = paramTextView;
  }
}
