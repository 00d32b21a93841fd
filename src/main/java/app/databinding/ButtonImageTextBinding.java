/*
 * Abstract data binding that keeps a button, an icon and two text views for one layout root, each
 * stored once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonImageTextBinding extends ViewDataBinding {
  public final Button actionButton;
  
  public final ImageView iconView;
  
  public final TextView subtitleView;
  
  public final TextView titleView;
  
  /**
   * This constructor takes the root view first and the binding component last, and passes 0
   * observed fields to the base; the first text view becomes the title, the second the subtitle.
   */
  public ButtonImageTextBinding(View paramView, Button paramButton, ImageView paramImageView, TextView paramTextView1, TextView paramTextView2, Object paramObject) {
    super(paramObject, paramView, 0);
    this.actionButton = paramButton;
    this.iconView = paramImageView;
    this.titleView = paramTextView1;
    this.subtitleView = paramTextView2;
  }
}
