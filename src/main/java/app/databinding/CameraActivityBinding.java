package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.module.camera.CaptureButton;
import com.lanreto.livechat.module.camera.MiCameraActivity;

/**
 * Holds the views of the camera screen plus two bound variables; a concrete subclass fills in the
 * setters.
 */
public abstract class CameraActivityBinding extends ViewDataBinding {
  public final ImageView flashIcon;

  public final SurfaceView cameraPreview;

  public final CaptureButton captureButton;

  public final ImageView switchCameraIcon;

  public final FrameLayout controlContainer;

  public final TextView hintText;

  /**
   * Bound variable; only the abstract setter below is declared here, so subclasses decide when it
   * is pushed to views.
   */
  public MiCameraActivity activity;

  public boolean recording;

  public CameraActivityBinding(Object _bindingComponent, View _root,
      ImageView flashIcon, SurfaceView cameraPreview, CaptureButton captureButton,
      ImageView switchCameraIcon, FrameLayout controlContainer, TextView hintText) {
    // The first argument is zero, so this binding observes no fields on its own.
    super(_bindingComponent, _root, 0);
    this.flashIcon = flashIcon;
    this.cameraPreview = cameraPreview;
    this.captureButton = captureButton;
    this.switchCameraIcon = switchCameraIcon;
    this.controlContainer = controlContainer;
    this.hintText = hintText;
  }

  public abstract void setActivity(MiCameraActivity activity);

  public abstract void setRecording(boolean recording);
}
