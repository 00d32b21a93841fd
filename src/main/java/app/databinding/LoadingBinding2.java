/*
 * Abstract data binding for a layout with a progress bar, two text views and a LinearLayout
 * container, each stored once in the constructor with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding2 extends ViewDataBinding {
  public final LinearLayout container;
  
  public final ProgressBar progressBar;
  
  public final TextView subtitleView;
  
  public final TextView titleView;
  
  /**
   * The two text views are assigned by position: the first is the title, the second the subtitle.
   */
  public LoadingBinding2(Object paramObject, View paramView, ProgressBar paramProgressBar, TextView paramTextView1, TextView paramTextView2, LinearLayout paramLinearLayout) {
    super(paramObject, paramView, 0);
    this.progressBar = paramProgressBar;
    this.titleView = paramTextView1;
    this.subtitleView = paramTextView2;
    this.container = paramLinearLayout;
  }
}
