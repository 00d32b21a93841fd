/*
 * Base binding holding a left and a right icon passed in by a subclass, with a text variable that
 * subclasses apply through the abstract setText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding5 extends ViewDataBinding {
  public final ImageView iconLeft;

  public final ImageView iconRight;

  public String text;

  public ImageTextBinding5(Object _bindingComponent, View _root,
      ImageView iconLeft, ImageView iconRight) {
    super(_bindingComponent, _root, 0);
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
  }

  public abstract void setText(String text);
}
