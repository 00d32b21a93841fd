/*
 * Abstract data binding holding two image views, assigned left then right by parameter position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding extends ViewDataBinding {
  public final ImageView leftImageView;
  
  public final ImageView rightImageView;
  
  public TwoImageBinding(Object paramObject, View paramView, ImageView paramImageView1, ImageView paramImageView2) {
    super(paramObject, paramView, 0);
    this.leftImageView = paramImageView1;
    this.rightImageView = paramImageView2;
  }
}
