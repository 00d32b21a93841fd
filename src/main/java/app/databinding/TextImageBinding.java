/*
 * Keeps a title TextView and an icon ImageView as final references for a concrete binding, with no
 * observable fields tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding extends ViewDataBinding {

  public final TextView titleText;
  public final ImageView iconImage;

  /**
   * Unlike the sibling bases, this constructor takes the component last and the icon before the
   * title.
   */
  public TextImageBinding(View view, ImageView iconImage, TextView titleText, Object component) {
    super(component, view, 0);
    this.titleText = titleText;
    this.iconImage = iconImage;
  }
}
