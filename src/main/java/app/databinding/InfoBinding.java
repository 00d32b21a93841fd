/*
 * Abstract holder for five TextViews and a ConstraintLayout from an information layout, all final
 * and assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InfoBinding extends ViewDataBinding
  {
  // views
  public final TextView infoTitle;
  public final ConstraintLayout infoContainer;
  public final TextView infoLabel;
  public final TextView infoValue;
  public final TextView infoHint;
  public final TextView infoExtra;


  /**
   * Parameter order is title, container, label, value, hint, extra; swapping two TextView
   * arguments compiles but puts text in the wrong view.
   */
  public InfoBinding(Object _bindingComponent, View _root, TextView infoTitle
      , ConstraintLayout infoContainer
      , TextView infoLabel
      , TextView infoValue
      , TextView infoHint
      , TextView infoExtra
      )
    {
    super(_bindingComponent, _root, 0);
    this.infoTitle = infoTitle;
    this.infoContainer = infoContainer;
    this.infoLabel = infoLabel;
    this.infoValue = infoValue;
    this.infoHint = infoHint;
    this.infoExtra = infoExtra;
  }
  }
