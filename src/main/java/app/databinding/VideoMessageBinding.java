/*
 * Abstract holder for the views of a video message: a thumbnail ImageView, a cover FrameLayout, a
 * ProgressBar and an ExoVideoView, each final and set once in the constructor, with no variables
 * or observable fields tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.video.ExoVideoView;

public abstract class VideoMessageBinding extends ViewDataBinding
  {
  // views
  public final ImageView thumbnailImage;
  public final FrameLayout coverFrame;
  public final ProgressBar loadingBar;
  public final ExoVideoView videoView;


  public VideoMessageBinding(Object _bindingComponent, View _root, ImageView thumbnailImage
      , FrameLayout coverFrame
      , ProgressBar loadingBar
      , ExoVideoView videoView
      )
    {
    super(_bindingComponent, _root, 0);
    this.thumbnailImage = thumbnailImage;
    this.coverFrame = coverFrame;
    this.loadingBar = loadingBar;
    this.videoView = videoView;
  }
  }
