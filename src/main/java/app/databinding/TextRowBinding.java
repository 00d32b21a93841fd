/*
 * Abstract data binding for a row with a title and a content view, plus an optional extra text
 * view; its two constructors accept different view sets.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding extends ViewDataBinding {
  public final View contentView;
  
  /**
   * Not final: only the three-text constructor assigns it, so after the other constructor it stays
   * null.
   */
  public TextView extraTextView;
  
  public final TextView titleView;
  
  /**
   * Takes the content as a ConstraintLayout and stores it under the plain View type shared with
   * the other constructor.
   */
  public TextRowBinding(View paramView, TextView paramTextView, ConstraintLayout paramConstraintLayout, Object paramObject) {
    super(paramObject, paramView, 0);
    this.contentView = (View)paramConstraintLayout;
    this.titleView = paramTextView;
  }
  
  public TextRowBinding(Object paramObject, View paramView, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3) {
    super(paramObject, paramView, 0);
    this.titleView = paramTextView1;
    this.contentView = (View)paramTextView2;
    this.extraTextView = paramTextView3;
  }
}
