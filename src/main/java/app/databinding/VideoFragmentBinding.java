package app.databinding;

import android.view.View;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import com.lanreto.livechat.ui.widgets.video.ExoVideoView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of VideoPlayerBinding: its views and variables.
 */
public abstract class VideoFragmentBinding extends ViewDataBinding {
    public final ImageView ivMask;
    public final FrameLayout layer;
    public final ProgressBar progressBar;
    public final ExoVideoView videoView;

    public VideoFragmentBinding(Object bindingComponent, View root, ImageView ivMask, FrameLayout layer, ProgressBar progressBar, ExoVideoView videoView) {
        super(bindingComponent, root, 0);
        this.ivMask = ivMask;
        this.layer = layer;
        this.progressBar = progressBar;
        this.videoView = videoView;
    }
}
