/*
 * Abstract holder for four TextViews from an inflated layout, each final and set once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextQuadBinding extends ViewDataBinding
  {
  // views
  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;
  public final TextView fourthText;


  /**
   * All four parameters are TextViews, so argument order alone ties each view to its field.
   */
  public TextQuadBinding(Object _bindingComponent, View _root, TextView firstText
      , TextView secondText
      , TextView thirdText
      , TextView fourthText
      )
    {
    super(_bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
  }
