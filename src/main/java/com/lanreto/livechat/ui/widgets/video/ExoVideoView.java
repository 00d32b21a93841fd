/*
 * Wraps an Android VideoView that is created and added as a full-size child on the first
 * initPlayer or prepare, and that release removes again. The VideoView's prepared and completion
 * events are forwarded to this view's own listeners, which receive this view as the VideoPlayer.
 * start, pause and stopPlayback do nothing before a surface exists, and a prepare after release
 * builds a fresh VideoView.
 */
package com.lanreto.livechat.ui.widgets.video;

import android.content.Context;
import android.util.AttributeSet;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * The frame that hosts a video player surface.
 */
public class ExoVideoView extends FrameLayout implements VideoPlayer {

    public ExoVideoView(Context context) {
        super(context);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private VideoView videoView;
    /**
     * May be set before or after initPlayer, because the forwarding lambdas read the field only
     * when an event fires, so the latest listener set wins.
     */
    private VideoPlayer.OnPreparedListener preparedListener;
    private VideoPlayer.OnCompletionListener completionListener;

    /** Adds the player surface (once). */
    public void initPlayer() {
        // Repeated calls keep the existing VideoView and its wiring.
        if (videoView != null) {
            return;
        }
        videoView = new VideoView(getContext());
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The MediaPlayer argument is dropped; listeners get this view instead.
        videoView.setOnPreparedListener(mp -> {
            if (preparedListener != null) {
                preparedListener.onPrepared(this);
            }
        });
        videoView.setOnCompletionListener(mp -> {
            if (completionListener != null) {
                completionListener.onCompletion(this);
            }
        });
    }

    public void setOnPreparedListener(VideoPlayer.OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setOnCompletionListener(VideoPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    /** Loads the video at uri (a URL or file:// path). */
    public void prepare(String uri) {
        // Builds the surface if needed, so prepare works without an earlier initPlayer.
        initPlayer();
        videoView.setVideoURI(Uri.parse(uri));
    }

    public void start() {
        // Before initPlayer or after release this call does nothing.
        if (videoView != null) {
            videoView.start();
        }
    }

    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void stopPlayback() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    /** Stops the video and drops the player surface. */
    public void release() {
        if (videoView != null) {
            videoView.stopPlayback();
            // Removing the view lets a later prepare add a new one; the listener fields are kept,
            // so they fire for the new surface too.
            removeView(videoView);
            videoView = null;
        }
    }
}
