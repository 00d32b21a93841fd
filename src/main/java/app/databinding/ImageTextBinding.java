/*
 * Keeps two ImageViews and two TextViews, one of each for the left and right side, as final
 * references for a concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

  public final ImageView leftImage;
  public final ImageView rightImage;
  public final TextView leftText;
  public final TextView rightText;

  /**
   * Both images come before both texts, so callers pass the left image, right image, left text,
   * then right text.
   */
  public ImageTextBinding(Object component, View view, ImageView leftImage, ImageView rightImage,
        TextView leftText, TextView rightText) {
    super(component, view, 0);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.leftText = leftText;
    this.rightText = rightText;
  }
}
