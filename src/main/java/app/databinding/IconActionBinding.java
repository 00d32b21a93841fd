/*
 * Abstract holder for an icon, its ConstraintLayout container and a text label, plus a public
 * click-listener field that starts null; the views are final and set once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconActionBinding extends ViewDataBinding
  {
  // views
  public final ImageView iconImage;
  public  final ConstraintLayout actionContainer;
  public final TextView actionLabel;
  // variables
  public android.view.View.OnClickListener clickHandler;


  /**
   * The three parameters have different types, so the compiler rejects a misordered call.
   */
  public IconActionBinding(Object _bindingComponent, View _root, ImageView iconImage
      , ConstraintLayout actionContainer
      , TextView actionLabel
      )
    {
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
    this.actionContainer = actionContainer;
    this.actionLabel = actionLabel;
  }
  }
