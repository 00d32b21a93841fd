package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.MultiLayerImageView;

/**
 * Holds the views of a layered image item and its bound selection flag.
 */
public abstract class MultiLayerImageBinding extends ViewDataBinding {
  public final ImageView coverImage;

  public final MultiLayerImageView layeredImage;

  public final TextView titleText;

  /**
   * Bound variable; written through setSelected so the subclass can mark it dirty.
   */
  public boolean selected;

  public MultiLayerImageBinding(Object _bindingComponent, View _root,
      ImageView coverImage, MultiLayerImageView layeredImage, TextView titleText) {
    // Zero observed fields; changes arrive only through setSelected.
    super(_bindingComponent, _root, 0);
    this.coverImage = coverImage;
    this.layeredImage = layeredImage;
    this.titleText = titleText;
  }

  public abstract void setSelected(boolean selected);
}
