/*
 * Exposes the close, flash and switch icons and the video view of a camera preview layout, and
 * declares abstract setters through which a subclass receives the screen's activity and a
 * recording flag as binding variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.module.camera.MiCameraPreviewActivity;

public abstract class CameraPreviewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView flashIcon;

    @NonNull
    public final ImageView switchIcon;

    @NonNull
    public final VideoView videoPreview;

    /**
     * Starts null and holds the activity value used by the binding.
     */
    public MiCameraPreviewActivity mActivity;

    public CameraPreviewBinding(Object _bindingComponent, View _root, ImageView closeIcon,
            ImageView flashIcon, ImageView switchIcon, VideoView videoPreview) {
        // Zero observed local fields, so no field change callbacks are registered.
        super(_bindingComponent, _root, 0);
        this.closeIcon = closeIcon;
        this.flashIcon = flashIcon;
        this.switchIcon = switchIcon;
        this.videoPreview = videoPreview;
    }

    public abstract void setActivity(@Nullable MiCameraPreviewActivity activity);

    public abstract void setRecording(boolean recording);
}
