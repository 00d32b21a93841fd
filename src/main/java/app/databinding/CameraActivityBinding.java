/*
 * Base binding for a camera screen layout. A subclass finds the close, preview, capture, sticker,
 * panel and hint views and hands them to the constructor, which keeps them in final fields. The
 * activity and recording variables are applied by subclasses through the abstract setters.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.module.camera.CaptureButton;
import com.lanreto.livechat.module.camera.MiCameraActivity;

public abstract class CameraActivityBinding extends ViewDataBinding {
  public final ImageView closeButton;

  public final SurfaceView preview;

  public final CaptureButton captureButton;

  public final ImageView stickerButton;

  public final FrameLayout materialPanel;

  public final TextView hintView;

  public MiCameraActivity activity;

  public boolean recording;

  public CameraActivityBinding(Object _bindingComponent, View _root,
      ImageView closeButton, SurfaceView preview, CaptureButton captureButton,
      ImageView stickerButton, FrameLayout materialPanel, TextView hintView) {
    // The zero count tells ViewDataBinding that this binding observes no local observable fields.
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.preview = preview;
    this.captureButton = captureButton;
    this.stickerButton = stickerButton;
    this.materialPanel = materialPanel;
    this.hintView = hintView;
  }

  public abstract void setActivity(MiCameraActivity activity);

  public abstract void setRecording(boolean recording);
}
