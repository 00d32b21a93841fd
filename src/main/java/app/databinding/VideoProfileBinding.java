/*
 * Abstract binding that groups a rounded background avatar, a background image, a loading image, a
 * scroll view and an ExoVideoView from one layout, with no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.NoFocusScrollView;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;
import com.lanreto.livechat.ui.widgets.video.ExoVideoView;

public abstract class VideoProfileBinding extends ViewDataBinding {
    public final RoundedImageView backgroundAvatar;
    public final ImageView backgroundImage;
    public final ImageView loadingImage;
    public final NoFocusScrollView scrollView;
    public final ExoVideoView videoView;

    public VideoProfileBinding(Object obj, View view, RoundedImageView roundedImageView, ImageView imageView, NoFocusScrollView noFocusScrollView, ImageView imageView2, ExoVideoView exoVideoView) {
        // Parameters run avatar, background image, scroll view, loading image, video view; the two
        // ImageViews differ only by position, so swapping them would still compile.
        super(obj, view, 0);
        this.backgroundAvatar = roundedImageView;
        this.backgroundImage = imageView;
        this.scrollView = noFocusScrollView;
        this.loadingImage = imageView2;
        this.videoView = exoVideoView;
    }
}
