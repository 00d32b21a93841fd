/*
 * Abstract binding for a crop layout. It holds four views in final fields, plus a mutable activity
 * reference that subclasses receive through the abstract setActivity method.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.module.camera.CropView;
import com.lanreto.livechat.module.camera.MiImageCropActivity;

public abstract class ImageCropBinding extends ViewDataBinding {
  public final ImageView backImage;

  public final ImageView confirmImage;

  public final CropView cropView;

  public final ImageView rotateImage;

  /**
   * The constructor does not assign this field, so it is null until something sets it.
   */
  public MiImageCropActivity activity;

  public ImageCropBinding(Object _bindingComponent, View _root, ImageView backImage,
      ImageView confirmImage, CropView cropView, ImageView rotateImage) {
    super(_bindingComponent, _root, 0);
    this.backImage = backImage;
    this.confirmImage = confirmImage;
    this.cropView = cropView;
    this.rotateImage = rotateImage;
  }

  public abstract void setActivity( MiImageCropActivity activity);
}
