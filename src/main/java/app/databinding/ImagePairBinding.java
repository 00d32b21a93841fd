/*
 * Abstract binding that keeps two image views in final fields, each set once from the constructor
 * with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBinding extends ViewDataBinding {
  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public ImagePairBinding(Object _bindingComponent, View _root, ImageView leftIcon,
      ImageView rightIcon) {
    super(_bindingComponent, _root, 0);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }
}
